/*
 * Starts and ends platform Trace sections only when MathUtils2.sdkInt is at least 18; pair every
 * begin with an end.
 */
package com.bratavio.core;

import android.os.Trace;

public final class TraceSections {
    public static void beginSection(String str) {
        if (MathUtils2.sdkInt >= 18) {
            Trace.beginSection(str);
        }
    }

    public static void endSection() {
        if (MathUtils2.sdkInt >= 18) {
            Trace.endSection();
        }
    }
}
