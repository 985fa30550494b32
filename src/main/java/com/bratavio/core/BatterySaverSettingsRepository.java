/*
 * Builds the battery-saver settings screen's rows and persists their toggles. Values come from two
 * stores: the injected SharedPreferences holds the auto-boost and first-time flags, and the
 * BatterySaverPrefs singleton holds sync, bluetooth, level, brightness and timeout. Most row
 * labels are looked up through AppController's current context, with English fallbacks when none
 * is available. Companion.init must run before Companion.getInstance, which otherwise throws.
 */
package com.bratavio.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BatterySaverSettingsRepository implements BatterySaverSettingsSource {
    /**
     * Only the "setAutoBoost" and first-time keys are read and written here; every other setting
     * goes through BatterySaverPrefs.
     */
    private SharedPreferences prefs;
    /**
     * Captured once at construction, unlike the per-label AppController.getInstance().getContext()
     * lookups. It is used for the percent suffix and the timeout array.
     */
    private final Context context;

    public static final Companion Companion = new Companion(null);

    /**
     * Stays null until Companion.init or setInstance assigns it.
     */
    private static BatterySaverSettingsSource instance;

    public BatterySaverSettingsRepository(final SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.prefs = sharedPreferences;
        this.context = AppController.getAppContext();
    }

    @Override
    public List<SettingItem> getSettingItems() {
        // Three toggle rows in a fixed order: sync, boost, bluetooth. Each row carries a null
        // fourth argument and its on/off state as the fifth.
        SettingItem[] items = new SettingItem[3];
        Context syncTitleContext = AppController.getInstance().getContext();
        String syncTitle;
        // The fallback covers both a missing context and a null string lookup, so the row always
        // has a title.
        if (syncTitleContext == null || (syncTitle = syncTitleContext.getString(BatterySaverStrings.disable_sync)) == null) {
            syncTitle = "Disable Sync";
        }
        Context syncSubtitleContext = AppController.getInstance().getContext();
        String syncSubtitle;
        if (syncSubtitleContext == null || (syncSubtitle = syncSubtitleContext.getString(BatterySaverStrings.disable_auto_sync)) == null) {
            syncSubtitle = "Disables auto-sync in battery saver mode";
        }
        // Row ids such as "IdDisableSync" are string literals, so any code matching on them must
        // use the same text.
        items[0] = new SettingItem("IdDisableSync", syncTitle, syncSubtitle, null, isDisableSyncEnabled());
        Context boostTitleContext = AppController.getInstance().getContext();
        String boostTitle;
        if (boostTitleContext == null || (boostTitle = boostTitleContext.getString(BatterySaverStrings.auto_boost)) == null) {
            boostTitle = "Auto Boost";
        }
        Context boostSubtitleContext = AppController.getInstance().getContext();
        String boostSubtitle;
        if (boostSubtitleContext == null || (boostSubtitle = boostSubtitleContext.getString(BatterySaverStrings.kills_apps)) == null) {
            boostSubtitle = "Kills apps when screen is off for 30 minutes";
        }
        // Auto-boost state comes from prefs and defaults to true when the key has never been
        // written.
        items[1] = new SettingItem("IdAutoBoost", boostTitle, boostSubtitle, null, isAutoBoostEnabled());
        Context bluetoothTitleContext = AppController.getInstance().getContext();
        String bluetoothTitle;
        if (bluetoothTitleContext == null || (bluetoothTitle = bluetoothTitleContext.getString(BatterySaverStrings.disable_bluetooth)) == null) {
            bluetoothTitle = "Disable Bluetooth";
        }
        Context bluetoothSubtitleContext = AppController.getInstance().getContext();
        String bluetoothSubtitle;
        if (bluetoothSubtitleContext == null || (bluetoothSubtitle = bluetoothSubtitleContext.getString(BatterySaverStrings.disable_bluetooth_subtext)) == null) {
            bluetoothSubtitle = "Disables bluetooth in battery saver model";
        }
        items[2] = new SettingItem("IdDisableBluetooth", bluetoothTitle, bluetoothSubtitle, null, isDisableBluetoothEnabled());
        // The list keeps array order, so the index positions of the rows are 0, 1 and 2.
        return CollectionsKt.listOf(items);
    }

    @Override
    public void setAutoBoost(boolean enabled) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("setAutoBoost", enabled);
        // apply() writes asynchronously. The key must stay identical to the one read in
        // isAutoBoostEnabled.
        editor.apply();
    }

    @Override
    public List<SettingItem> getBatterySaverItems() {
        // Value rows: each carries display text in the fourth slot and leaves the boolean slot
        // null.
        SettingItem[] items = new SettingItem[3];
        Context saverTitleContext = AppController.getInstance().getContext();
        // There is no English fallback here. With no context, String.valueOf turns the null into
        // the text "null".
        String saverTitle = String.valueOf(saverTitleContext != null
                ? saverTitleContext.getString(BatterySaverStrings.battery_saver)
                : null);
        Context saverSubtitleContext = AppController.getInstance().getContext();
        // The subtitle has no fallback and simply stays null when the context is missing.
        String saverSubtitle = saverSubtitleContext != null
                ? saverSubtitleContext.getString(BatterySaverStrings.enable_battery_saver_subtext)
                : null;
        // The value is the stored level followed by the percent label; a level of 20 gives "20"
        // plus lbl_percent.
        items[0] = new SettingItem("IdEnableBatterySaver", saverTitle, saverSubtitle, getBatterySaverValue(), null);
        Context brightnessContext = AppController.getInstance().getContext();
        String brightnessTitle;
        if (brightnessContext == null || (brightnessTitle = brightnessContext.getString(BatterySaverStrings.set_screen_brightness)) == null) {
            brightnessTitle = "Set Screen Brightness to";
        }
        // The brightness row has no subtitle, only the percentage value.
        items[1] = new SettingItem("IdScreenBrightness", brightnessTitle, null, getScreenBrightnessValue(), null);
        Context timeoutContext = AppController.getInstance().getContext();
        String timeoutTitle;
        if (timeoutContext == null || (timeoutTitle = timeoutContext.getString(BatterySaverStrings.set_screen_timeout)) == null) {
            timeoutTitle = "Set Screen Timeout";
        }
        // The displayed timeout is the array entry chosen by getScreenTimeoutIndex.
        items[2] = new SettingItem("IdScreenTimeout", timeoutTitle, null, getScreenTimeoutLabel(), null);
        return CollectionsKt.listOf(items);
    }

    @Override
    public void setFirstTimeBatterySaver(boolean isFirstTime) {
        SharedPreferences.Editor editor = prefs.edit();
        // This key contains spaces and must match the read in isFirstTimeBatterySaver exactly.
        editor.putBoolean("Is First Time To Open Battery Saver", isFirstTime);
        editor.apply();
    }

    @Override
    public void setDisableSync(boolean disableSync) {
        BatterySaverPrefs.INSTANCE.setDisableSync(disableSync);
    }

    private String getBatterySaverValue() {
        // Uses the constructor-captured context, not the AppController lookup used for labels.
        return BatterySaverPrefs.INSTANCE.getBatterySaverLevel() + context.getString(BatterySaverStrings.lbl_percent);
    }

    private final String getScreenTimeoutLabel() {
        String[] screenTimeout = context.getResources().getStringArray(BatterySaverArrays.screen_timeout_array);
        Intrinsics.checkNotNullExpressionValue(screenTimeout, "context.resources.getStr…ray.screen_timeout_array)");
        // Indexes up to 6 are possible, so screen_timeout_array needs at least seven entries or
        // this throws ArrayIndexOutOfBoundsException.
        String label = screenTimeout[getScreenTimeoutIndex()];
        Intrinsics.checkNotNullExpressionValue(label, "timeoutValues[indexForDropdownArray]");
        return label;
    }

    private final boolean isDisableSyncEnabled() {
        return BatterySaverPrefs.INSTANCE.isDisableSync();
    }

    private final String getScreenBrightnessValue() {
        return BatterySaverPrefs.INSTANCE.getScreenBrightness() + context.getString(BatterySaverStrings.lbl_percent);
    }

    @Override
    public String[] getScreenTimeoutOptions() {
        // Same resource as getScreenTimeoutLabel, so a position in this array matches
        // getScreenTimeoutIndex: position 0 stands for any unlisted timeout.
        String[] screenTimeout = context.getResources().getStringArray(BatterySaverArrays.screen_timeout_array);
        Intrinsics.checkNotNullExpressionValue(screenTimeout, "context.resources.getStr…ray.screen_timeout_array)");
        return screenTimeout;
    }

    private final boolean isDisableBluetoothEnabled() {
        return BatterySaverPrefs.INSTANCE.isDisableBluetooth();
    }

    // Maps the stored timeout in milliseconds to its position in screen_timeout_array
    private final int getScreenTimeoutIndex() {
        // Any stored value not listed below stays at 0. For example, 45000 ms maps to index 0.
        int selectedIndex = 0;
        // The stored timeout is in milliseconds: 60000 maps to index 3, 600000 to index 6.
        switch (BatterySaverPrefs.INSTANCE.getScreenTimeout()) {
            case 15000:
                selectedIndex = 1;
                break;
            case 30000:
                selectedIndex = 2;
                break;
            case 60000:
                selectedIndex = 3;
                break;
            case 120000:
                selectedIndex = 4;
                break;
            case 300000:
                selectedIndex = 5;
                break;
            case 600000:
                selectedIndex = 6;
                break;
        }
        return selectedIndex;
    }

    @Override
    public void setAutoSyncEnabled(boolean enabled) {
        BatterySaverPrefs.INSTANCE.setAutoSync(enabled);
    }

    @Override
    public void setScreenTimeout(int timeout) {
        BatterySaverPrefs.INSTANCE.setScreenTimeout(timeout);
    }

    @Override
    public void setScreenTimeoutValue(int timeout) {
        BatterySaverPrefs.INSTANCE.setScreenTimeoutValue(timeout);
    }

    @Override
    public void setScreenBrightness(int brightness) {
        BatterySaverPrefs.INSTANCE.setScreenBrightness(brightness);
    }

    @Override
    public boolean isBatterySaverEnabled() {
        return BatterySaverPrefs.INSTANCE.isBatterySaverEnabled();
    }

    @Override
    public boolean isFirstTimeBatterySaver() {
        // Returns true until setFirstTimeBatterySaver(false) has been applied.
        return prefs.getBoolean("Is First Time To Open Battery Saver", true);
    }

    public boolean isAutoBoostEnabled() {
        return prefs.getBoolean("setAutoBoost", true);
    }

    @Override
    public void setBluetoothDisabled(boolean disabled) {
        BatterySaverPrefs.INSTANCE.setBluetoothDisabled(disabled);
    }

    /**
     * The battery baselines count as stored once the charging start time has been written to the
     * PREF_BATTERY_TIME store (BatteryMonitor.resetInitialValues writes it; clearing the store
     * removes it).
     */
    @Override
    public boolean hasInitialValues() {
        return PreferenceStore.hasKey(context, "PREF_BATTERY_TIME", "KEY_CHARGING_INITIAL_TIMESTAMP");
    }

    /**
     * Holds the shared-instance entry points, mirroring a Kotlin companion object.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The static Companion field is built through this constructor with a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void init(SharedPreferences sharedPreferences) {
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            // Each call builds a new repository and replaces any earlier shared instance.
            BatterySaverSettingsRepository.setInstance(new BatterySaverSettingsRepository(sharedPreferences));
        }

        public final BatterySaverSettingsSource getInstance() {
            BatterySaverSettingsSource tmp = BatterySaverSettingsRepository.getInstance();
            if (tmp == null) {
                // Throws UninitializedPropertyAccessException when init has not run; the following
                // return is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                return null;
            }
            return tmp;
        }
    }

    /**
     * Replaces the shared instance directly, without going through init.
     */
    public static final void setInstance(BatterySaverSettingsSource batterySaverSettingsSource) {
        instance = batterySaverSettingsSource;
    }

    public static final BatterySaverSettingsSource getInstance() {
        // Raw accessor: returns null before initialisation, unlike Companion.getInstance, which
        // throws.
        return instance;
    }
}
