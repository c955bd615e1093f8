package com.dorralia.gradle.plugin.codeartifact_repository;

import groovy.lang.Closure;

import java.net.URI;

/**
 * Represent a CodeArtifact repository
 */
public interface CodeArtifactRepository {
    /**
     * Get the URL for handling the given domain and repository information
     *
     * @return The URL for handling the given information
     */
    URI getUrl();

    /**
     * Sets the URL directly.
     *
     * @param url The URL to use
     */
    void setUrl(URI url);

    /**
     * Sets the URL directly.
     *
     * @param url The URL to use
     */
    void setUrl(Object url);

    /**
     * Get the CodeArtifact Domain ARN
     *
     * @return ARN for the domain
     */
    String getArn();

    /**
     * Sets the CodeArtifact Domain ARN
     *
     * @param arn The ARN of the domain to use
     */
    void setArn(String arn);

    /**
     * AWS AccountId or account alias.
     *
     * @param domainOwner AWS AccountId or account alias.
     */
    void setDomainOwner(String domainOwner);

    /**
     * Retrieve the AWS AccountId or account alias set.
     *
     * @return AWS AccountId or account alias
     */
    String getDomainOwner();

    /**
     * CodeArtifact Domain.
     *
     * @return CodeArtifact Domain
     */
    String getDomainName();

    /**
     * Sets the CodeArtifact Domain
     *
     * @param domainName The CodeArtifact Domain to use
     */
    void setDomainName(String domainName);

    /**
     * CodeArtifact Repository.
     *
     * @return CodeArtifact Repository
     */
    String getRepository();

    /**
     * Sets the CodeArtifact Repository
     *
     * @param repository The CodeArtifact Repository to use
     */
    void setRepository(String repository);

    /**
     * AWS Region.
     *
     * @return AWS Region
     */
    String getRegion();

    /**
     * Sets the AWS Region to use
     *
     * @param region The AWS Region to use
     */
    void setRegion(String region);

    /**
     * Sets the credentials to use
     *
     * @param marker  The marker value
     * @param closure Credentials closure
     */
    void credentials(CodeArtifactMarker marker, Closure<?> closure);

    /**
     * Raw credentials closure.
     *
     * @return Raw credentials closure
     */
    Closure<?> getAwsCredentialsClosure();
}
