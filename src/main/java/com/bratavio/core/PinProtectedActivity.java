/*
 * Base activity that applies the saved theme, can ask for a PIN on resume and can open a Google
 * sign-in screen for a result. onCreate applies the theme and registers the result launcher.
 * onResume rereads the IS_PIN_PROTECTED extra and shows the PIN dialog when that extra is set,
 * AppPinUtil needs a prompt and a title extra is present. It then recreates the activity if the
 * saved theme changed in the meantime. Subclasses override onSignInResult to handle the sign-in
 * outcome.
 */
package com.bratavio.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bratavio.platform.features.AppPinUtil;
import com.bratavio.platform.mobile.ui.common.GoogleSignInActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class PinProtectedActivity extends AppCompatActivity implements PinCallback {
    private static final String IS_PIN_PROTECTED = "IS_PIN_PROTECTED";
    private static final String KEY_TITLE = "KEY_TITLE";
    /**
     * Static, so the value from the last created or resumed instance is shared by every instance
     * of this class and its subclasses.
     */
    private static boolean isPinProtected;
    /**
     * Reset to false in onDestroy; no code in this class sets it true.
     */
    private static boolean pinVerified;
    public static final Companion Companion = new Companion(null);
    private ActivityResultLauncher<Intent> signInLauncher;
    private String currentTheme;

    /**
     * Exposes the two extra-key names, so callers can build intents with the same keys this
     * activity reads.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTitleKey() {
            return PinProtectedActivity.titleKey();
        }

        public final String getPinProtectedKey() {
            return PinProtectedActivity.pinProtectedKey();
        }
    }

    public static final String pinProtectedKey() {
        return IS_PIN_PROTECTED;
    }

    public static final String titleKey() {
        return KEY_TITLE;
    }

    @Override
    public void onPinVerified(boolean verified, boolean shouldClose) {
        // The verified argument is ignored; the activity closes only when the dialog asks for it.
        if (shouldClose) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out);
        super.onBackPressed();
        overridePendingTransition(AnimRes.push_right, AnimRes.push_right_out);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The theme has to be applied before any view is inflated. Applying it also records
        // currentTheme, which onResume compares against.
        applyTheme();
        // Registration happens in onCreate because AndroidX only allows result launchers to be
        // registered before the activity reaches STARTED.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onSignInResult$lambda$0(this, result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…ignInResult(it)\n        }");
        signInLauncher = registerForActivityResult;
        getIntent().getBooleanExtra(IS_PIN_PROTECTED, false);
        isPinProtected = getIntent().getBooleanExtra(IS_PIN_PROTECTED, false);
    }

    private static final void onSignInResult$lambda$0(PinProtectedActivity pinProtectedActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(pinProtectedActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(activityResult, "it");
        pinProtectedActivity.onSignInResult(activityResult);
    }

    protected final void launchSignIn() {
        try {
            Intent intent = new Intent(this, GoogleSignInActivity.class);
            ActivityResultLauncher<Intent> activityResultLauncher = signInLauncher;
            // A null launcher makes Intrinsics throw, and the catch below logs that, so
            // launchSignIn never passes a failure on to its caller.
            if (activityResultLauncher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("getSignInResult");
                activityResultLauncher = null;
            }
            activityResultLauncher.launch(intent);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("LICENSE_MANAGER", 1, "Base Activity: Exception :" + e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending any instance clears the shared verified flag and marks the PIN as configured in
        // AppPinUtil.
        pinVerified = false;
        AppPinUtil.INSTANCE.setPinConfigured(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean booleanExtra = getIntent().getBooleanExtra(IS_PIN_PROTECTED, false);
        isPinProtected = booleanExtra;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("APP_PIN", 1, "isPasswordProtected : " + booleanExtra);
            Logger2.logMessage("APP_PIN", 1, "isPinRequired : " + AppPinUtil.INSTANCE.needsPinPrompt());
        }
        // The dialog appears only with a non-empty KEY_TITLE extra; a protected screen without a
        // title shows no prompt.
        if (isPinProtected && AppPinUtil.INSTANCE.needsPinPrompt()) {
            Intent intent = getIntent();
            if (!StringUtils.isNullOrEmpty(intent.getStringExtra(KEY_TITLE))) {
                PinDialogHelper.instance.show(this, this, String.valueOf(getIntent().getStringExtra(KEY_TITLE)), false);
            }
        }
        // Compares the theme applied in onCreate with the stored one, so a theme changed elsewhere
        // takes effect on return by recreating the activity.
        String savedTheme = String.valueOf(PreferencesHelper.getPreferences(getBaseContext()).getString("theme", "AppTheme"));
        String theme = this.currentTheme;
        if (theme == null) {
            // currentTheme is set by applyTheme during onCreate, so it is null here only if
            // onResume runs without that step.
            Intrinsics.throwUninitializedPropertyAccessException("currentTheme");
            theme = null;
        }
        if (!Intrinsics.areEqual(theme, savedTheme)) {
            recreate();
        }
    }

    @Override
    public void onCreate(Bundle bundle, PersistableBundle persistableBundle) {
        // This variant applies the theme and registers the launcher too, but does not read
        // IS_PIN_PROTECTED; onResume reads it regardless.
        super.onCreate(bundle, persistableBundle);
        applyTheme();
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onSignInResultCallback$lambda$1(this, result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…ignInResult(it)\n        }");
        signInLauncher = registerForActivityResult;
    }

    private static final void onSignInResultCallback$lambda$1(PinProtectedActivity pinProtectedActivity, ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(pinProtectedActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(activityResult, "it");
        pinProtectedActivity.onSignInResult(activityResult);
    }

    private final void applyTheme() {
        String valueOf = String.valueOf(PreferencesHelper.getPreferences(getBaseContext()).getString("theme", "AppTheme"));
        this.currentTheme = valueOf;
        ThemeSetter.instance.applyTheme(valueOf, this);
    }

    /**
     * Does nothing beyond the null check by default; both registered launchers send their results
     * here.
     */
    public void onSignInResult(ActivityResult activityResult) {
        Intrinsics.checkNotNullParameter(activityResult, "result");
    }
}
