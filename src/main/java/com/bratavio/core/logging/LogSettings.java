package com.bratavio.core.logging;

import com.bratavio.core.AppController;
import com.bratavio.core.FileLogger;
import com.bratavio.core.PreferenceStore;

/**
 * The user's switch for collecting logs to send to support (ScrSupportHome's logging menu), kept
 * in the "Mobsec" store under PREF_SEND_LOGS; turning it on or off also switches the file logger.
 */
public final class LogSettings {
    private static final String KEY = "PREF_SEND_LOGS";
    private static final LogSettings INSTANCE = new LogSettings();

    private LogSettings() {
    }

    public static LogSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return PreferenceStore.getBoolean(AppController.getAppContext(), "Mobsec", KEY, false);
    }

    public void setEnabled(boolean enabled) {
        PreferenceStore.putBoolean(AppController.getAppContext(), "Mobsec", KEY, enabled);
        FileLogger.getInstance().setLoggingEnabled(enabled);
    }
}
