/*
 * Stores first-run choices in SharedPreferences behind one static FirstRunSettings held by the
 * class. Companion.init must run before Companion.getInstance, which throws while no instance is
 * set. Each setter writes its key with apply, and setPlaystoreAppAdvisor also starts a thread that
 * passes the choice to ScanUtil.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import com.bratavio.platform.features.ScanUtil;

public final class FirstRunPreferencesImpl implements FirstRunSettings {
    private static FirstRunSettings instance;
    public static final Companion Companion = new Companion(null);
    private SharedPreferences preferences;

    public FirstRunPreferencesImpl(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    @Override
    public boolean isFirstTimeUser() {
        // Defaults to true while the key has never been written.
        return this.preferences.getBoolean("firstTimeUser", true);
    }

    @Override
    public void setFirstTimeUser(boolean firstTimeUser) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("firstTimeUser", firstTimeUser);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    @Override
    public boolean isScanEnabled() {
        // Not stored in these preferences; read from FeatureFlags8 on every call.
        return FeatureFlags8.isEnabled();
    }

    @Override
    public void setPlaystoreAppAdvisor(boolean enable) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean("playstoreAppAdvisor", enable);
        editor.apply();
        (new Thread(() -> runPlaystoreScan(enable))).start();
    }

    /**
     * Runs on the thread started by setPlaystoreAppAdvisor; throws if AppController has no
     * context.
     */
    private static final void runPlaystoreScan(boolean enable) {
        Context context = AppController.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        ScanUtil.applyScanSetting(context, enable);
    }

    public static final class Companion {
        private Companion() {
        }

        public final FirstRunSettings getInstance() {
            FirstRunSettings firstRunSettings = FirstRunPreferencesImpl.getInstance();
            if (firstRunSettings == null) {
                // Throws UninitializedPropertyAccessException, so the null assignment after it is
                // never reached.
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                firstRunSettings = null;
            }
            return firstRunSettings;
        }

        public final void init(SharedPreferences sharedPreferences) {
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            // Calling init again replaces the earlier instance.
            FirstRunPreferencesImpl.setInstance(new FirstRunPreferencesImpl(sharedPreferences));
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final FirstRunSettings getInstance() {
        return instance;
    }

    public static final void setInstance(FirstRunSettings settings) {
        instance = settings;
    }
}
