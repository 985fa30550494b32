/*
 * Tries once, at class load, to load android.os.Build, wrapping the class or the thrown error in a
 * Result, and caches whether that succeeded for isAndroidBuild.
 */
package com.bratavio.core;

import kotlin.Result;

public final class AndroidBuildCheck {

    private static final boolean isAndroidBuild;

    // The check succeeds only when android.os.Build can be loaded.
    static {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.ijijijljiijijliil(Class.forName("android.os.Build"));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.ijijijljiijijliil(FailureFactory.createFailure(th));
        }
        isAndroidBuild = Result.ijiijjliiiliijiil(result);
    }

    public static final boolean isAndroidBuild() {
        return isAndroidBuild;
    }
}
