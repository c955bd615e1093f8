import com.dorralia.gradle.plugin.codeartifact_repository.CodeArtifactMarker;

import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.transform.Generated;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;

public final class precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1 extends Closure
implements GeneratedClosure {

    private static /* synthetic */ ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    static private /* synthetic */ SoftReference $callSiteArray;

    public precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1(Object owner, Object thisObject) {
        super(owner, thisObject);
        precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.$getCallSiteArray();
    }

    public Object doCall(Object it) throws Throwable {
        CallSite[] arrcallSite = precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.$getCallSiteArray();
        ScriptBytecodeAdapter.setGroovyObjectProperty(arrcallSite[0].callGetProperty(CodeArtifactMarker.class), precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.class, this, "CodeArtifact");
        ScriptBytecodeAdapter.setGroovyObjectProperty(arrcallSite[1].callGetProperty(CodeArtifactMarker.class), precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.class, this, "AwsToPasswordCredentials");
        arrcallSite[2].call(arrcallSite[3].callGroovyObjectGetProperty(this), ScriptBytecodeAdapter.getMethodPointer(getThisObject(), "codeartifact"));
        ScriptBytecodeAdapter.setGroovyObjectProperty(null, precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.class, this, "arn");
        ScriptBytecodeAdapter.setGroovyObjectProperty(null, precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.class, this, "domainName");
        ScriptBytecodeAdapter.setGroovyObjectProperty(null, precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.class, this, "domainOwner");
        ScriptBytecodeAdapter.setGroovyObjectProperty(null, precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.class, this, "repository");
        ScriptBytecodeAdapter.setGroovyObjectProperty(null, precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.class, this, "region");
        return arrcallSite[4].call(arrcallSite[5].callGroovyObjectGetProperty(this), ScriptBytecodeAdapter.getMethodPointer(getThisObject(), "dummyCredentials"));
    }

    @Generated
    public Object doCall() throws Throwable {
        precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.$getCallSiteArray();
        return this.doCall(null);
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() == precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.class) {
            ClassInfo $staticClassInfo = precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.$staticClassInfo;
            if ($staticClassInfo == null) {
                precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.$staticClassInfo = $staticClassInfo = ClassInfo.getClassInfo(this.getClass());
            }
            return $staticClassInfo.getMetaClass();
        }
        return ScriptBytecodeAdapter.initMetaClass(this);
    }

    private static /* synthetic */ void $createCallSiteArray_1(String[] stringArray) {
        stringArray[0] = "MARKER";
        stringArray[1] = "MARKER";
        stringArray[2] = "leftShift";
        stringArray[3] = "maven";
        stringArray[4] = "leftShift";
        stringArray[5] = "credentials";
    }

    private static /* synthetic */ CallSiteArray $createCallSiteArray() {
        String[] stringArray = new String[6];
        precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.$createCallSiteArray_1(stringArray);
        return new CallSiteArray(precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.class, stringArray);
    }

    private static /* synthetic */ CallSite[] $getCallSiteArray() {
        CallSiteArray callSiteArray;
        if (precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.$callSiteArray == null || (callSiteArray = (CallSiteArray)precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.$callSiteArray.get()) == null) {
            callSiteArray = precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.$createCallSiteArray();
            precompiled_IoGithubTacYachtCodeartifactRepository$_run_closure1.$callSiteArray = new SoftReference<CallSiteArray>(callSiteArray);
        }
        return callSiteArray.array;
    }
}
