package com.bratavio.platform.utils;

import com.bratavio.core.AppController;
import com.bratavio.mdrs.PrefsHelper;

/** Switches of the phone dashboard (such as "tutorialneeded"), kept in the "Mobsec" preferences. */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return PrefsHelper.getBoolean(AppController.getAppContext(), "Mobsec", key, defaultValue);
    }

    public static void setBoolean(String key, boolean value) {
        PrefsHelper.putBoolean(AppController.getAppContext(), "Mobsec", key, value);
    }
}
