/*
 * Evaluates the plugin end to end: each test writes a build.gradle that applies it by id with one
 * maven(CodeArtifact) block into a fresh temporary folder, applies it to a ProjectBuilder project
 * and checks the single repository it yields. A loopback CodeArtifactStub, started once for the
 * class, issues the tokens; system properties send the SDK's CodeArtifact calls to it and give the
 * default credential chain a key.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.gradle.api.Project;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Applies the plugin by its id from a build script, as Gradle does, against the CodeArtifact
 * stand-in from stubs/.
 */
class CodeArtifactRepositoryPluginTest {
    private static final String ENDPOINT = "https://my-domain-123456789012.d.codeartifact.eu-west-1.amazonaws.com/maven/releases/";
    private static CodeArtifactStub stub;

    @TempDir
    File projectDir;

    @BeforeAll
    static void startStub() throws IOException {
        // Port 0 lets the system pick a free port, which the next line reads back from the bound
        // address.
        stub = new CodeArtifactStub(0, "my-domain", "123456789012", "AKIDGOOD");
        System.setProperty("aws.endpointUrlCodeartifact", "http://127.0.0.1:" + stub.server.getAddress().getPort());
        System.setProperty("aws.accessKeyId", "AKIDGOOD");
        System.setProperty("aws.secretAccessKey", "secret");
    }

    @AfterAll
    static void stopStub() {
        stub.server.stop(0);
    }

    private MavenArtifactRepository evaluate(String codeArtifact) throws IOException {
        File buildFile = new File(projectDir, "build.gradle");
        String script = "apply plugin: 'io.github.tac.yacht.codeartifact.repository'\n"
                + "repositories {\n    maven(CodeArtifact) {\n" + codeArtifact + "\n    }\n}\n";
        Files.write(buildFile.toPath(), script.getBytes(StandardCharsets.UTF_8));
        Project project = ProjectBuilder.builder().withProjectDir(projectDir).build();
        project.apply(Collections.singletonMap("from", buildFile));
        assertEquals(1, project.getRepositories().size());
        return (MavenArtifactRepository) project.getRepositories().get(0);
    }

    private static void assertIssuedToken(MavenArtifactRepository maven) {
        assertEquals("aws", maven.getCredentials().getUsername());
        // The server records each token it issues, so membership shows that the password was
        // fetched from it.
        assertTrue(stub.issued.contains(maven.getCredentials().getPassword()));
    }

    @Test
    void domainFieldsWithCredentialsClosure() throws IOException {
        // The secret key differs from the system property's, but the server still accepts the
        // request because it checks only the access key id.
        MavenArtifactRepository maven = evaluate("domainName = 'my-domain'\ndomainOwner = '123456789012'\n"
                + "region = 'eu-west-1'\nrepository = 'releases'\n"
                + "credentials(AwsToPasswordCredentials) {\n accessKey = 'AKIDGOOD'\n secretKey = 'other'\n}");
        assertEquals(URI.create(ENDPOINT), maven.getUrl());
        assertIssuedToken(maven);
    }

    @Test
    void domainArnWithEnvironmentCredentials() throws IOException {
        // Splitting on ':' gives region eu-west-1, owner 123456789012 and domain/my-domain, which
        // is cut after '/' to my-domain, so the URL matches ENDPOINT.
        MavenArtifactRepository maven = evaluate("arn = 'arn:aws:codeartifact:eu-west-1:123456789012:domain/my-domain'\n"
                + "repository = 'releases'\ncredentials(AwsToPasswordCredentials)");
        assertEquals(URI.create(ENDPOINT), maven.getUrl());
        assertIssuedToken(maven);
    }

    @Test
    void urlSetDirectly() throws IOException {
        // A URL set directly wins in getUrl, but the token request still needs the domain, the
        // owner and the region.
        MavenArtifactRepository maven = evaluate("url = 'https://mirror.example/maven/releases/'\n"
                + "domainName = 'my-domain'\ndomainOwner = '123456789012'\nregion = 'eu-west-1'");
        assertEquals(URI.create("https://mirror.example/maven/releases/"), maven.getUrl());
        assertIssuedToken(maven);
    }

    @Test
    void refusedKeysFailTheBuildScript() {
        Exception failure = assertThrows(Exception.class, () -> evaluate(
                "arn = 'arn:aws:codeartifact:eu-west-1:123456789012:domain/my-domain'\nrepository = 'releases'\n"
                        + "credentials(AwsToPasswordCredentials) {\n accessKey = 'AKIDBAD'\n secretKey = 'secret'\n}"));
        String messages = "";
        // Gradle may wrap the SDK's exception, so every message down the cause chain is joined
        // before searching for the server's 403 text.
        for (Throwable cause = failure; cause != null; cause = cause.getCause()) {
            messages += cause.getMessage() + "\n";
        }
        assertTrue(messages.contains("access key is not authorized"), messages);
    }
}
