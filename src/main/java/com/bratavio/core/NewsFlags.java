package com.bratavio.core;

/**
 * The news-pending flag, kept with the other news flags in the "Mobsec" preferences.
 */
public class NewsFlags {
    public static void setPending(boolean value) {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "IS_NEWS_PENDING", value);
    }

    public static boolean isPending() {
        return PreferenceStore.getBooleanValue(AppController.getAppContext(), "Mobsec", "IS_NEWS_PENDING", false);
    }
}
