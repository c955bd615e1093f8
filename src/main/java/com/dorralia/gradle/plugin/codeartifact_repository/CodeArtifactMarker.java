/*
 * One-constant enum passed first to the codeartifact and credentials methods.
 */
package com.dorralia.gradle.plugin.codeartifact_repository;

public enum CodeArtifactMarker {
    MARKER
}
