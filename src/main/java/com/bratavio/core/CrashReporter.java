/*
 * Passes a context and a throwable to the two Preconditions3 logging calls, and writes to Logcat
 * under the CrashUtils tag if either call throws. reportToDropBox returns false on both paths, so
 * its result never signals success.
 */
package com.bratavio.core;

import android.content.Context;
import android.util.Log;

public final class CrashReporter {
    private static final String[] SYSTEM_PACKAGE_PREFIXES;
    
    public static boolean reportToDropBox(final Context context, final Throwable t) {
        try {
            Preconditions3.logContext(context);
            Preconditions3.logThrowable(t);
        }
        catch (Exception ex) {
            Log.e("CrashUtils", "Error adding exception to DropBox!", ex);
            return false;
        }
        return false;
    }
    
    static {
        SYSTEM_PACKAGE_PREFIXES = new String[] { "android.", "com.android.", "dalvik.", "java.", "javax." };
    }
}
