package com.dorralia.gradle.plugin.codeartifact_repository;

import groovy.lang.Closure;

import org.gradle.api.Action;
import org.gradle.api.Project;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.internal.credentials.DefaultAwsCredentials;

import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.AwsCredentials;
import software.amazon.awssdk.auth.credentials.AwsSessionCredentials;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;
import software.amazon.awssdk.regions.Region;
import software.amazon.awssdk.services.codeartifact.CodeartifactClient;
import software.amazon.awssdk.services.codeartifact.CodeartifactClientBuilder;

/**
 * Turns a {@code maven(CodeArtifact) { ... }} closure into the configuration of a Maven repository
 */
public class CodeArtifactResolver {
    private final Project project;

    /**
     * @param project The project whose repositories are configured
     */
    public CodeArtifactResolver(Project project) {
        this.project = project;
    }

    /**
     * Configures a CodeArtifact repository with the closure
     *
     * @param closure The caller's {@code maven(CodeArtifact)} closure
     * @return Action giving a Maven repository the URL and a CodeArtifact authorization token
     */
    public Action<MavenArtifactRepository> resolve(Closure<?> closure) {
        CodeArtifactRepository codeArtifact = new DefaultCodeArtifactRepository();
        // Assignments in the closure, such as domainName = ..., land on this holder.
        project.configure(codeArtifact, closure);
        // Nothing is fetched until Gradle runs this action, and each run asks CodeArtifact for a
        // new token.
        return maven -> {
            maven.setUrl(codeArtifact.getUrl());
            // This is fetched before credentials(), so a refused or failing request aborts here,
            // after the URL is already set.
            String token = authorizationToken(codeArtifact);
            maven.credentials(credentials -> {
                credentials.setUsername("aws");
                credentials.setPassword(token);
            });
        };
    }

    /**
     * Asks CodeArtifact for an authorization token, with the AWS credentials that the
     * {@code credentials(AwsToPasswordCredentials)} closure gives, else the SDK's default chain
     *
     * @param codeArtifact The configured CodeArtifact repository
     * @return The authorization token
     */
    private String authorizationToken(CodeArtifactRepository codeArtifact) {
        CodeartifactClientBuilder builder = CodeartifactClient.builder().region(Region.of(codeArtifact.getRegion()));
        // Without a closure the builder keeps the SDK's default credentials chain.
        if (codeArtifact.getAwsCredentialsClosure() != null) {
            DefaultAwsCredentials aws = new DefaultAwsCredentials();
            project.configure(aws, codeArtifact.getAwsCredentialsClosure());
            // A session token means temporary keys, which need session credentials; otherwise the
            // key and secret are enough.
            AwsCredentials credentials = aws.getSessionToken() == null
                    ? AwsBasicCredentials.create(aws.getAccessKey(), aws.getSecretKey())
                    : AwsSessionCredentials.create(aws.getAccessKey(), aws.getSecretKey(), aws.getSessionToken());
            builder.credentialsProvider(StaticCredentialsProvider.create(credentials));
        }
        // There is one client per token request, closed afterwards. Service errors propagate out
        // of the action and fail the script.
        try (CodeartifactClient client = builder.build()) {
            return client.getAuthorizationToken(request -> request
                    .domain(codeArtifact.getDomainName())
                    .domainOwner(codeArtifact.getDomainOwner())).authorizationToken();
        }
    }
}
