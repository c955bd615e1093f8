import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.groovy.scripts.BasicScript;

/**
 * Applies the precompiled script plugin: runs the script's first pass, its plugins block, then
 * the script itself against the project.
 */
public class IoGithubTacYachtCodeartifactRepositoryPlugin implements Plugin<Project> {

    public void apply(Project project) {
        // The first pass must run before the script itself, so what its plugins block applies
        // exists when the body runs.
        run(new cp_precompiled_IoGithubTacYachtCodeartifactRepository(), project);
        run(new precompiled_IoGithubTacYachtCodeartifactRepository(), project);
    }

    private static void run(BasicScript script, Project project) {
        script.init(project, ((ProjectInternal) project).getServices());
        script.run();
    }
}
