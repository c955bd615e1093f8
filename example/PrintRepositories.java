/*
 * Does Gradle's part for the example: builds a project on the given folder with Gradle's
 * ProjectBuilder, applies the folder's build.gradle to it as Gradle would, and prints each Maven
 * repository that the script declares.
 */
import java.io.File;
import java.util.Collections;

import org.gradle.api.Project;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.testfixtures.ProjectBuilder;

public class PrintRepositories {
    public static void main(String[] args) {
        try {
            // A missing argument throws ArrayIndexOutOfBoundsException, a RuntimeException, so it
            // also ends with status 1 below.
            File dir = new File(args[0]).getAbsoluteFile();
            Project project = ProjectBuilder.builder().withProjectDir(dir).build();
            // Applies the script as Gradle's apply from: does, so its plugins and repositories act
            // on this project.
            project.apply(Collections.singletonMap("from", new File(dir, "build.gradle")));
            for (MavenArtifactRepository maven : project.getRepositories().withType(MavenArtifactRepository.class)) {
                System.out.println(maven.getName() + ": " + maven.getUrl() + " username "
                        + maven.getCredentials().getUsername() + " password " + maven.getCredentials().getPassword());
            }
            System.exit(0);
        } catch (RuntimeException e) {
            e.printStackTrace();
            System.exit(1);
        }
    }
}
