/*
 * Keeps a process-wide LayoutSuppressionState backed by SharedPreferences and WifiScanController.
 * setLocked and isLayoutSuppressed write and read a stored "WifiSecurityIsFirstTimeUser" flag.
 * setLayoutSuppressed and isLocked set and read WifiScanController's auto-scan state.
 * Companion.init must run before Companion.getInstance, which throws if no instance was stored.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.platform.wifisecurity.backend.WifiScanController;

public final class WifiSecurityPreferences implements LayoutSuppressionState {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Null until Companion.init or setInstance stores a value.
     */
    private static LayoutSuppressionState instance;

    private SharedPreferences preferences;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void init(SharedPreferences sharedPreferences) {
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            // Each call replaces any earlier instance.
            setInstance(new WifiSecurityPreferences(sharedPreferences));
        }

        public final LayoutSuppressionState getInstance() {
            LayoutSuppressionState layoutState = WifiSecurityPreferences.getInstance();
            if (layoutState == null) {
                // This throws UninitializedPropertyAccessException naming "instance", so callers
                // never receive null.
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                return null;
            } else {
                return layoutState;
            }
        }
    }

    public WifiSecurityPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    @Override
    public void setLocked(final boolean isFirstTimeUser) {
        SharedPreferences sharedPreferences = this.preferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("WifiSecurityIsFirstTimeUser", isFirstTimeUser);
        // apply() writes to disk in the background, but reads through the same SharedPreferences
        // see the new value at once.
        editor.apply();
    }

    public static final LayoutSuppressionState getInstance() {
        return instance;
    }

    public static final void setInstance(LayoutSuppressionState layoutSuppressionState) {
        instance = layoutSuppressionState;
    }

    @Override
    public void setLayoutSuppressed(boolean enabled) {
        Context context = AppController.getAppContext();
        // The application context is checked for null before it reaches WifiScanController.
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        WifiScanController.setAutoScanEnabled(context, enabled);
    }

    @Override
    public boolean isLayoutSuppressed() {
        SharedPreferences sharedPreferences = this.preferences;
        // Returns true when the key has never been stored.
        return sharedPreferences.getBoolean("WifiSecurityIsFirstTimeUser", true);
    }

    @Override
    public boolean isLocked() {
        return WifiScanController.isAutoScanEnabled();
    }
}
