package com.bratavio.core.logging;

import com.bratavio.core.LoggerConfig;

/**
 * The user's switch for collecting logs to send to support (ScrSupportHome's logging menu): the
 * stored logging state of LoggerConfig, which Main hands the file logger at start; turning it on
 * or off also switches the file logger.
 */
public final class LogSettings {
    private static final LogSettings INSTANCE = new LogSettings();

    private LogSettings() {
    }

    public static LogSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return LoggerConfig.isEnabled();
    }

    public void setEnabled(boolean enabled) {
        LoggerConfig.setEnabled(enabled);
    }
}
