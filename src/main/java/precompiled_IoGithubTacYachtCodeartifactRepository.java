/*
 * When run, this script passes a closure to the metaClass method of the project's repositories.
 * That closure sets the CodeArtifact and AwsToPasswordCredentials properties to
 * CodeArtifactMarker.MARKER and appends codeartifact under maven and dummyCredentials under
 * credentials. It also sets arn, domainName, domainOwner, repository and region to null. A maven
 * call with the marker and a closure can then reach codeartifact, which turns that closure into a
 * repository through CodeArtifactResolver. Each call site is found by its index into the name
 * table filled in $createCallSiteArray_1.
 */
import com.dorralia.gradle.plugin.codeartifact_repository.CodeArtifactMarker;
import com.dorralia.gradle.plugin.codeartifact_repository.CodeArtifactResolver;

import groovy.lang.Closure;
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.groovy.scripts.DefaultScript;
import org.gradle.internal.UncheckedException;

public class precompiled_IoGithubTacYachtCodeartifactRepository extends DefaultScript {

    private static /* synthetic */ ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    static private /* synthetic */ SoftReference $callSiteArray;

    public precompiled_IoGithubTacYachtCodeartifactRepository() {
        precompiled_IoGithubTacYachtCodeartifactRepository.$getCallSiteArray();
    }

    public Object run() {
        CallSite[] arrcallSite = precompiled_IoGithubTacYachtCodeartifactRepository.$getCallSiteArray();
        try {
            // Slot 0 is the metaClass call and slot 1 reads repositories; any Throwable, checked
            // or not, is rethrown unchecked so run keeps its plain signature.
            return arrcallSite[0].call(arrcallSite[1].callGroovyObjectGetProperty(this), new precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1(this, this));
        } catch (Throwable throwable) {
            throw UncheckedException.throwAsUncheckedException(throwable);
        }
    }

    /**
     * The marker argument is never read; it only makes the signature match the maven form. A
     * resolver is built for the current project (slots 2 and 3), resolve runs the user closure
     * (slot 4), and the result goes to repositories.maven (slots 5 and 6), whose return value is
     * returned.
     */
    public Object codeartifact(CodeArtifactMarker codeArtifactMarker, Closure closure) throws Throwable {
        CallSite[] arrcallSite = precompiled_IoGithubTacYachtCodeartifactRepository.$getCallSiteArray();
        Object resolver = arrcallSite[2].callConstructor(CodeArtifactResolver.class, arrcallSite[3].callGroovyObjectGetProperty(this));
        Object resolved = arrcallSite[4].call(resolver, closure);
        return arrcallSite[5].call(arrcallSite[6].callGroovyObjectGetProperty(this), resolved);
    }

    /**
     * Both overloads ignore their arguments and return null, so credentials given with or without
     * a closure are accepted and do nothing.
     */
    public Object dummyCredentials(CodeArtifactMarker codeArtifactMarker) {
        precompiled_IoGithubTacYachtCodeartifactRepository.$getCallSiteArray();
        return null;
    }

    public Object dummyCredentials(CodeArtifactMarker codeArtifactMarker, Closure closure) {
        precompiled_IoGithubTacYachtCodeartifactRepository.$getCallSiteArray();
        return null;
    }

    protected MetaClass $getStaticMetaClass() {
        // ClassInfo is stored statically only for this exact class; subclasses go through
        // initMetaClass instead.
        if (this.getClass() == precompiled_IoGithubTacYachtCodeartifactRepository.class) {
            ClassInfo $staticClassInfo = precompiled_IoGithubTacYachtCodeartifactRepository.$staticClassInfo;
            if ($staticClassInfo == null) {
                precompiled_IoGithubTacYachtCodeartifactRepository.$staticClassInfo = $staticClassInfo = ClassInfo.getClassInfo(this.getClass());
            }
            return $staticClassInfo.getMetaClass();
        }
        return ScriptBytecodeAdapter.initMetaClass(this);
    }

    private static /* synthetic */ void $createCallSiteArray_1(String[] stringArray) {
        stringArray[0] = "metaClass";
        stringArray[1] = "repositories";
        stringArray[2] = "<$constructor$>";
        stringArray[3] = "project";
        stringArray[4] = "resolve";
        stringArray[5] = "maven";
        stringArray[6] = "repositories";
    }

    private static /* synthetic */ CallSiteArray $createCallSiteArray() {
        String[] stringArray = new String[7];
        precompiled_IoGithubTacYachtCodeartifactRepository.$createCallSiteArray_1(stringArray);
        return new CallSiteArray(precompiled_IoGithubTacYachtCodeartifactRepository.class, stringArray);
    }

    private static /* synthetic */ CallSite[] $getCallSiteArray() {
        CallSiteArray callSiteArray;
        // Rebuilt whenever the SoftReference is absent or has been cleared by the collector.
        if (precompiled_IoGithubTacYachtCodeartifactRepository.$callSiteArray == null || (callSiteArray = (CallSiteArray)precompiled_IoGithubTacYachtCodeartifactRepository.$callSiteArray.get()) == null) {
            callSiteArray = precompiled_IoGithubTacYachtCodeartifactRepository.$createCallSiteArray();
            precompiled_IoGithubTacYachtCodeartifactRepository.$callSiteArray = new SoftReference<CallSiteArray>(callSiteArray);
        }
        return callSiteArray.array;
    }
}
