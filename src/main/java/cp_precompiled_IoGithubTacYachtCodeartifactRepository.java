/*
 * Script class whose run body does nothing beyond preparing its call-site cache and returning
 * null. Each public entry point first calls $getCallSiteArray, which keeps the cache in a static
 * SoftReference and rebuilds it after the garbage collector clears it. $getStaticMetaClass caches
 * ClassInfo in a static field, but only when the runtime class is exactly this one.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.plugin.devel.internal.precompiled.FirstPassPrecompiledScript;

public class cp_precompiled_IoGithubTacYachtCodeartifactRepository extends FirstPassPrecompiledScript {

    private static /* synthetic */ ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    static private /* synthetic */ SoftReference $callSiteArray;

    public cp_precompiled_IoGithubTacYachtCodeartifactRepository() {
        cp_precompiled_IoGithubTacYachtCodeartifactRepository.$getCallSiteArray();
    }

    /**
     * Always returns null; the cache lookup is its only effect.
     */
    public Object run() {
        cp_precompiled_IoGithubTacYachtCodeartifactRepository.$getCallSiteArray();
        return null;
    }

    protected MetaClass $getStaticMetaClass() {
        // A subclass falls through to ScriptBytecodeAdapter.initMetaClass, so the static ClassInfo
        // never describes a different type.
        if (this.getClass() == cp_precompiled_IoGithubTacYachtCodeartifactRepository.class) {
            ClassInfo $staticClassInfo = cp_precompiled_IoGithubTacYachtCodeartifactRepository.$staticClassInfo;
            if ($staticClassInfo == null) {
                cp_precompiled_IoGithubTacYachtCodeartifactRepository.$staticClassInfo = $staticClassInfo = ClassInfo.getClassInfo(this.getClass());
            }
            return $staticClassInfo.getMetaClass();
        }
        return ScriptBytecodeAdapter.initMetaClass(this);
    }

    private static /* synthetic */ CallSiteArray $createCallSiteArray() {
        // An empty name table yields an empty call-site array, as this class makes no dynamic
        // calls.
        String[] stringArray = new String[0];
        return new CallSiteArray(cp_precompiled_IoGithubTacYachtCodeartifactRepository.class, stringArray);
    }

    private static /* synthetic */ CallSite[] $getCallSiteArray() {
        CallSiteArray callSiteArray;
        // A null holder and a cleared reference both lead to a fresh array.
        if (cp_precompiled_IoGithubTacYachtCodeartifactRepository.$callSiteArray == null || (callSiteArray = (CallSiteArray)cp_precompiled_IoGithubTacYachtCodeartifactRepository.$callSiteArray.get()) == null) {
            callSiteArray = cp_precompiled_IoGithubTacYachtCodeartifactRepository.$createCallSiteArray();
            cp_precompiled_IoGithubTacYachtCodeartifactRepository.$callSiteArray = new SoftReference<CallSiteArray>(callSiteArray);
        }
        return callSiteArray.array;
    }
}
