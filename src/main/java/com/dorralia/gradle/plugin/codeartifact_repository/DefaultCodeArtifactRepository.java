package com.dorralia.gradle.plugin.codeartifact_repository;

import groovy.lang.Closure;

import java.net.URI;

/**
 * Holds what a {@code maven(CodeArtifact) { ... }} closure sets
 */
public class DefaultCodeArtifactRepository implements CodeArtifactRepository {
    private URI url;
    private String arn;
    private String domainOwner;
    private String domainName;
    private String repository;
    private String region;
    private Closure<?> awsCredentialsClosure;

    /**
     * Get the URL set directly, else the repository's CodeArtifact Maven endpoint
     *
     * @return The URL for handling the given information
     */
    @Override
    public URI getUrl() {
        // A URL set directly wins, but the domain fields are still needed for the token request.
        if (url != null) {
            return url;
        }
        return URI.create("https://" + domainName + "-" + domainOwner + ".d.codeartifact." + region
                + ".amazonaws.com/maven/" + repository + "/");
    }

    @Override
    public void setUrl(URI url) {
        this.url = url;
    }

    /**
     * Lets a build script assign a String. A malformed value makes URI.create throw.
     */
    @Override
    public void setUrl(Object url) {
        setUrl(URI.create(url.toString()));
    }

    @Override
    public String getArn() {
        return arn;
    }

    /**
     * Sets the CodeArtifact Domain ARN, {@code arn:aws:codeartifact:region:owner:domain/name}, and
     * the region, domain owner and domain name that it names
     *
     * @param arn The ARN of the domain to use
     */
    @Override
    public void setArn(String arn) {
        this.arn = arn;
        // arn:aws:codeartifact:eu-west-1:123456789012:domain/my-domain gives region eu-west-1,
        // owner 123456789012 and name my-domain. Fewer than six parts throws. These overwrite
        // earlier values, and later setters overwrite these.
        String[] parts = arn.split(":");
        region = parts[3];
        domainOwner = parts[4];
        domainName = parts[5].substring(parts[5].indexOf('/') + 1);
    }

    @Override
    public void setDomainOwner(String domainOwner) {
        this.domainOwner = domainOwner;
    }

    @Override
    public String getDomainOwner() {
        return domainOwner;
    }

    @Override
    public String getDomainName() {
        return domainName;
    }

    @Override
    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    @Override
    public String getRepository() {
        return repository;
    }

    @Override
    public void setRepository(String repository) {
        this.repository = repository;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public void credentials(CodeArtifactMarker marker, Closure<?> closure) {
        // The marker only selects this overload. The closure is run later by CodeArtifactResolver.
        this.awsCredentialsClosure = closure;
    }

    @Override
    public Closure<?> getAwsCredentialsClosure() {
        return awsCredentialsClosure;
    }
}
