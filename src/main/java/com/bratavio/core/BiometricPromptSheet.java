/*
 * Shows a bottom sheet that starts a strong-biometric prompt as soon as it is created, and reports
 * each outcome to a callback as an AuthStateFlow value. Companion.show attaches the callback to a
 * new sheet and shows it, unless a sheet with the same tag is already present. onCreate registers
 * an activity-result launcher and then calls authenticate(). authenticate() checks what the device
 * can do, creates the BiometricPrompt and starts it. The prompt's callback sends errors, successes
 * and failed attempts either to updateAuthState or straight to the caller's callback. If the
 * callback is not set when onCreate runs, the sheet closes itself without prompting.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bratavio.platform.biometriclib.AuthStateFlow;

import java.util.concurrent.Executor;

public final class BiometricPromptSheet extends BottomSheetDialogFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * Gives log calls a tag: the prompt callback passes getCompanion().toString() as the tag to
     * Logger2.
     */
    private final Companion companion = Companion;

    /**
     * Receives every reported state. It stays null until setBiometricCallBack is called, and
     * getBiometricCallBack throws while it is null.
     */
    public Function1<? super AuthStateFlow, Unit> biometricCallBack;

    /**
     * Registered in onCreate. Any result it delivers dismisses the sheet through the result
     * handler.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;

    /**
     * Assigned in authenticate(). updateAuthState throws if it runs before this field is set.
     */
    private BiometricPrompt biometricPrompt;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Sets the callback before the sheet is shown, so onCreate finds it non-null and starts
         * authentication instead of dismissing.
         */
        private final BiometricPromptSheet newInstance(Function1<? super AuthStateFlow, Unit> biometricCallBack) {
            BiometricPromptSheet biometricPromptSheet = new BiometricPromptSheet();
            biometricPromptSheet.setBiometricCallBack(biometricCallBack);
            return biometricPromptSheet;
        }

        /**
         * Nothing is shown when a sheet with this tag is already in fragmentManager. Otherwise the new sheet is shown
         * with the canonical class name as its tag.
         */
        public final void show(FragmentManager fragmentManager, Function1<? super AuthStateFlow, Unit> biometricCallBack) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(biometricCallBack, "biometricCallBack");
            BiometricPromptSheet biometricPromptSheetNewInstance = newInstance(biometricCallBack);
            if (fragmentManager.findFragmentByTag(BiometricPromptSheet.class.getCanonicalName()) != null) {
                return;
            }
            biometricPromptSheetNewInstance.show(fragmentManager, BiometricPromptSheet.class.getCanonicalName());
        }
    }

    public final class DismissPromptContract extends ActivityResultContract<Intent, Intent> {
        @Override
        public Intent createIntent(Context context, Intent input) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(input, "input");
            // The given intent is launched unchanged; context is only checked for null.
            return input;
        }

        @Override
        public Intent parseResult(int resultCode, Intent intent) {
            // Any code other than RESULT_OK, or a missing intent, gives null.
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return null;
            }
            return intent;
        }
    }

    /**
     * Result handler for activityResultLauncher. It ignores the returned intent, so a null result
     * and a non-null result both dismiss the sheet.
     */
    private static final void updateAuthState$lambda$4(BiometricPromptSheet this$0, Intent intent) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissPrompt();
    }

    /**
     * Lets the anonymous prompt callback reach the private updateAuthState.
     */
    public static final void access$updateAuthState(BiometricPromptSheet biometricPromptSheet, AuthStateFlow authStateFlow, boolean isDismiss) {
        biometricPromptSheet.updateAuthState(authStateFlow, isDismiss);
    }

    /**
     * Called from onCreate. It needs an attached fragment, because requireContext() and
     * getString() throw when the fragment has no host.
     */
    private final void authenticate() {
        BiometricManager biometricManager = BiometricManager.from(requireContext());
        Intrinsics.checkNotNullExpressionValue(biometricManager, "from(requireContext())");
        int authStatus = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        // Any non-zero status returns without a prompt and calls dismiss() when isDetached() is false.
        // Statuses other than these three also report ERROR to the callback.
        if (authStatus != BiometricManager.BIOMETRIC_SUCCESS) {
            if (authStatus == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE || authStatus == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED || authStatus == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
                if (isDetached()) {
                    return;
                }
                dismiss();
                return;
            }
            getBiometricCallBack().invoke(AuthStateFlow.ERROR);
            if (!isDetached()) {
                dismiss();
            }
            return;
        }
        String negativeButtonText = getString(R.string.lbl_cancel);
        Intrinsics.checkNotNullExpressionValue(negativeButtonText, "getString(R.string.lbl_cancel)");
        // Must be assigned before authenticate() is called on it. updateAuthState reads this
        // field, so any callback that reaches updateAuthState depends on it too.
        this.biometricPrompt = createBiometricPrompt();
        BiometricPrompt biometricPrompt = null;
        // The negative button text is required here: build() rejects a prompt with no negative
        // text when device credential is not among the allowed authenticators. A press on this
        // button arrives as error 13 in the prompt callback.
        BiometricPrompt.PromptInfo promptInfo = createPromptInfoBuilder().setConfirmationRequired(false).setNegativeButtonText(negativeButtonText).setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG).build();
        Intrinsics.checkNotNullExpressionValue(promptInfo, "createPromptInfo()\n     \u2026                 .build()");
        BiometricPrompt biometricPrompt2 = this.biometricPrompt;
        if (biometricPrompt2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("biometricPrompt");
        } else {
            biometricPrompt = biometricPrompt2;
        }
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * The callback is told first, then any running authentication is cancelled. With isDismiss
     * true, dismiss() follows only when isDetached() is false. Throws if the callback or prompt was never set.
     */
    private final void updateAuthState(AuthStateFlow authState, boolean isDismiss) {
        // The caller is told the new state before the prompt is cancelled, so it sees the state
        // before the system prompt is torn down.
        getBiometricCallBack().invoke(authState);
        BiometricPrompt biometricPrompt = this.biometricPrompt;
        if (biometricPrompt == null) {
            Intrinsics.throwUninitializedPropertyAccessException("biometricPrompt");
            biometricPrompt = null;
        }
        biometricPrompt.cancelAuthentication();
        if (!isDismiss || isDetached()) {
            return;
        }
        dismiss();
    }

    private final BiometricPrompt createBiometricPrompt() {
        // Prompt callbacks run on the main thread, so they can call dismiss() and the caller's
        // callback, which may touch views, directly.
        Executor mainExecutor = ContextCompat.getMainExecutor(requireContext());
        Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(requireContext())");
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, mainExecutor, new BiometricPrompt.AuthenticationCallback() {

            // Each handled code is tested in its own if. Codes other than 5, 7, 9, 10 and 13 are
            // only logged: the callback is not told and the sheet stays open.
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                Intrinsics.checkNotNullParameter(errString, "errString");
                super.onAuthenticationError(errorCode, errString);
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(BiometricPromptSheet.this.getCompanion().toString(), 1, "onAuthenticationError errorCode = " + errorCode);
                }
                // Cancellation reports ERROR to the callback before dismiss() runs.
                if (errorCode == 5) {
                    Log.d("TAG", "Authentication canceled");
                    BiometricPromptSheet.access$updateAuthState(BiometricPromptSheet.this, AuthStateFlow.ERROR, true);
                    BiometricPromptSheet.this.dismiss();
                }
                // Negative button: the callback gets NEGATIVE_BUTTON, authentication is cancelled,
                // and the sheet is dismissed if it is still attached.
                if (errorCode == 13) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(BiometricPromptSheet.this.getCompanion().toString(), 5, "onAuthenticationError negative button = ");
                    }
                    BiometricPromptSheet.access$updateAuthState(BiometricPromptSheet.this, AuthStateFlow.NEGATIVE_BUTTON, true);
                }
                // Permanent lockout reports ERROR to the callback, then dismisses the sheet.
                if (errorCode == 9) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(BiometricPromptSheet.this.getCompanion().toString(), 1, "onAuthenticationError Lockout prompt permanent- Too many attempts ");
                    }
                    BiometricPromptSheet.this.getBiometricCallBack().invoke(AuthStateFlow.ERROR);
                    // dismissPrompt() uses dismissAllowingStateLoss, so this branch does not throw
                    // when it runs after the host's state has been saved, unlike a plain
                    // dismiss().
                    BiometricPromptSheet.this.dismissPrompt();
                }
                // User cancel and temporary lockout report ERROR to the callback, then call dismiss().
                if (errorCode == 10) {
                    BiometricPromptSheet.this.getBiometricCallBack().invoke(AuthStateFlow.ERROR);
                    BiometricPromptSheet.this.dismiss();
                }
                if (errorCode == 7) {
                    BiometricPromptSheet.this.getBiometricCallBack().invoke(AuthStateFlow.ERROR);
                    BiometricPromptSheet.this.dismiss();
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(BiometricPromptSheet.this.getCompanion().toString(), 1, "onAuthenticationError Lockout prompt temporary- Too many attempts ");
                    }
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                Intrinsics.checkNotNullParameter(result, "result");
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(BiometricPromptSheet.this.getCompanion().toString(), 1, "onAuthenticationSucceeded authentication success ");
                }
                super.onAuthenticationSucceeded(result);
                // The callback gets AUTH_SUCCESSFUL, then the session is cancelled, and the sheet
                // is dismissed if it is still attached.
                BiometricPromptSheet.access$updateAuthState(BiometricPromptSheet.this, AuthStateFlow.AUTH_SUCCESSFUL, true);
            }

            @Override
            public void onAuthenticationFailed() {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(BiometricPromptSheet.this.getCompanion().toString(), 5, "onAuthenticationError failed ");
                }
                super.onAuthenticationFailed();
                // A rejected attempt leaves both the prompt and the sheet open, because the system
                // prompt lets the user retry. Only the callback is told, with AUTH_FAILED.
                BiometricPromptSheet.this.getBiometricCallBack().invoke(AuthStateFlow.AUTH_FAILED);
            }
        });
        return biometricPrompt;
    }

    private final BiometricPrompt.PromptInfo.Builder createPromptInfoBuilder() {
        // Sets only the title, subtitle and confirmation flag. authenticate() adds the negative
        // text and the authenticator type before calling build().
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.lbl_sign_in)).setSubtitle(getString(R.string.lbl_confirm_biometric)).setConfirmationRequired(false);
        Intrinsics.checkNotNullExpressionValue(builder, "Builder()\n            .s\u2026nfirmationRequired(false)");
        return builder;
    }

    /**
     * Throws UninitializedPropertyAccessException when no callback has been set, so the trailing
     * return null is never reached.
     */
    public final Function1<AuthStateFlow, Unit> getBiometricCallBack() {
        Function1<? super AuthStateFlow, Unit> callback = this.biometricCallBack;
        if (callback != null) {
            return (Function1<AuthStateFlow, Unit>) callback;
        }
        Intrinsics.throwUninitializedPropertyAccessException("biometricCallBack");
        return null;
    }

    public final void setBiometricCallBack(Function1<? super AuthStateFlow, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.biometricCallBack = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to happen no later than onCreate, because Fragment rejects
        // registerForActivityResult once it is past CREATED. That is why it comes before the
        // callback check.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new DismissPromptContract(), intent -> updateAuthState$lambda$4(this, intent));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026dismissPrompt()\n        }");
        this.activityResultLauncher = launcher;
        // A sheet that the system recreates is rebuilt through the no-argument constructor, so it
        // has no callback and closes itself instead of prompting.
        if (this.biometricCallBack == null) {
            dismissAllowingStateLoss();
            return;
        }
        authenticate();
    }

    /**
     * Delegates to dismissAllowingStateLoss().
     */
    public final void dismissPrompt() {
        dismissAllowingStateLoss();
    }

    public final Companion getCompanion() {
        return this.companion;
    }
}
