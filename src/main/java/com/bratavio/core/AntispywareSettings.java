/*
 * Stores the app's anti-spyware preferences behind the SettingsSource interface. A single
 * process-wide instance is created by Companion.init and read by Companion.getInstance, which
 * throws if init has not run yet. So every caller, including the static isAntiSpywareEnabled and
 * setAntiSpywareEnabled, needs init to come first. Some settings live in the SharedPreferences
 * passed to init, while notifications and pending update are handed to AntiSpywareUtil.
 */
package com.bratavio.core;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.os.Build;

import com.bratavio.platform.features.AntiSpywareUtil;

import java.util.ArrayList;
import java.util.List;

public final class AntispywareSettings implements SettingsSource {

    private SharedPreferences prefs;

    public static final Companion Companion = new Companion(null);

    private static SettingsSource instance;

    public AntispywareSettings(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");

        this.prefs = sharedPreferences;
    }

    @Override
    public List<FeatureInfo> getRiskItems() {
        List<FeatureInfo> list = new ArrayList<>();

        // The camera entry is added on every device, so the list always has at least one item.
        list.add(new FeatureInfo(PrivacyDrawableIds.icon_camera, ResourceUtils2.getString2(R.string.camera_info)));

        // The microphone entry is added only from Android N (API 24) upward, so older devices get
        // a one-item list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list.add(new FeatureInfo(PrivacyDrawableIds.icon_mic, ResourceUtils2.getString2(R.string.mic_info)));
        }

        return list;
    }

    @Override
    public void setAutoScan(boolean isAutoScan) {
        SharedPreferences.Editor edit = prefs.edit();
        // This key is the same one isScanEnabled reads, so this write is what that getter returns
        // afterwards.
        edit.putBoolean("Is First Time To Open Antispyware", isAutoScan);
        edit.apply();
    }

    @Override
    public boolean isScanEnabled() {
        // Returns true until setAutoScan has written the key once.
        return prefs.getBoolean("Is First Time To Open Antispyware", true);
    }

    @Override
    public void setNotifications(boolean isNotification) {
        // Stored through AntiSpywareUtil, not in this object's preferences.
        AntiSpywareUtil.storeAntiSpywareEnabled(isNotification);
    }

    @Override
    public boolean hasPendingUpdate() {
        return AntiSpywareUtil.isAntiSpywareEnabled();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final SettingsSource getInstance() {
            SettingsSource instance = AntispywareSettings.getInstance();
            if (instance == null) {
                // The Kotlin intrinsic throws UninitializedPropertyAccessException, so the null
                // return after it is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                return null;
            }
            return instance;
        }

        public final void init(SharedPreferences sharedPreferences) {
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            setInstance(new AntispywareSettings(sharedPreferences));
        }
    }

    public static final SettingsSource getInstance() {
        return instance;
    }

    public static final void setInstance(SettingsSource settingsSource) {
        instance = settingsSource;
    }

    /** The user's anti-spyware switch, kept in the preferences given to Companion.init; off until set. */
    public static final boolean isAntiSpywareEnabled() {
        // The cast requires that the stored instance is an AntispywareSettings; any other
        // SettingsSource given to setInstance makes this throw ClassCastException.
        return ((AntispywareSettings) Companion.getInstance()).prefs.getBoolean("IsAntiSpywareEnable", false);
    }

    /**
     * apply makes the value visible to later reads at once and writes it to disk in the
     * background.
     */
    public static final void setAntiSpywareEnabled(boolean enabled) {
        ((AntispywareSettings) Companion.getInstance()).prefs.edit().putBoolean("IsAntiSpywareEnable", enabled).apply();
    }
}
