/*
 * Holds one process-wide SettingsStore in an atomic reference, so setConfig and getConfig can run
 * on different threads without locking; a separate atomic flag sits alongside it.
 */
package com.bratavio.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class AdConfigHolder {
    private static final AtomicReference<SettingsStore> config = new AtomicReference<>();
    static final AtomicBoolean initialized = new AtomicBoolean();

    static SettingsStore getConfig() {
        return config.get();
    }

    public static void setConfig(SettingsStore config) {
        AdConfigHolder.config.set(config);
    }
}
