/*
 * Opens the biometric prompt sheet for a caller. The static showAuthPrompt hands off to the shared
 * Companion, which rejects null arguments and then passes the fragment manager and callback to
 * BiometricPromptSheet's companion show method, so the callback receives AuthStateFlow values from
 * that sheet.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import com.bratavio.platform.biometriclib.AuthStateFlow;

public final class BiometricAuth {

    /**
     * Single shared companion, built through the marker constructor because the no-argument
     * constructor is private.
     */
    public static final BiometricAuth.Companion Companion = new BiometricAuth.Companion((DefaultConstructorMarker)null);


    /** Kotlin callers reach the companion's prompt through this static entry. */
    public static void showAuthPrompt(FragmentManager fragmentManager, Function1<? super AuthStateFlow, Unit> biometricCallBack) {
        Companion.showAuthPrompt(fragmentManager, biometricCallBack);
    }

    public static final class Companion {
        public final void showAuthPrompt(FragmentManager fragmentManager, Function1<? super AuthStateFlow, Unit> biometricCallBack) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(biometricCallBack, "biometricCallBack");
            BiometricPromptSheet.Companion.show(fragmentManager, biometricCallBack);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
