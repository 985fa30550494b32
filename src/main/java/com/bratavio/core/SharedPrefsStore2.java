/*
 * Wraps a SharedPreferences object and keeps one process-wide ScannerMarker in a static field.
 * Companion.install builds a store around the given preferences and publishes it through
 * setInstance, replacing any earlier instance.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.SharedPreferences;

public final class SharedPrefsStore2 implements ScannerMarker {
    public static final SharedPrefsStore2.Companion companion = new SharedPrefsStore2.Companion((DefaultConstructorMarker)null);
    private SharedPreferences sharedPreferences;
    private static ScannerMarker instance;
    public SharedPrefsStore2(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public static final void setInstance(ScannerMarker scannerMarker) {
        instance = scannerMarker;
    }

    public static final class Companion {
        /**
         * The marker only reaches the private constructor; it is unused and the static companion
         * passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void install(SharedPreferences sharedPreferences) {
            SharedPrefsStore2.setInstance(new SharedPrefsStore2(sharedPreferences));
        }

        private Companion() {
        }
    }
}
