package com.bratavio.core;

import java.util.List;

/**
 * Battery saver settings and the setting items of its screens. Kept by BatterySaverSettingsRepository.
 */
public interface BatterySaverSettingsSource {
    List<SettingItem> getSettingItems();

    void setAutoBoost(boolean enabled);

    List<SettingItem> getBatterySaverItems();

    void setFirstTimeBatterySaver(boolean isFirstTime);

    void setDisableSync(boolean disableSync);

    String[] getScreenTimeoutOptions();

    void setAutoSyncEnabled(boolean enabled);

    void setScreenTimeout(int timeout);

    void setScreenTimeoutValue(int timeout);

    void setScreenBrightness(int brightness);

    boolean isBatterySaverEnabled();

    boolean isFirstTimeBatterySaver();

    void setBluetoothDisabled(boolean disabled);

    boolean hasInitialValues();
}
