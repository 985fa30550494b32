/*
 * Holds an enabled flag together with an optional Android Configuration; only the flag is read
 * back, through isEnabled.
 */
package com.bratavio.core;

import android.content.res.Configuration;

public final class ConfigWrapper {

    private final boolean enabled;
    private final Configuration configuration;

    /**
     * With this constructor the configuration is left null.
     */
    public ConfigWrapper(boolean enabled) {
        this.enabled = enabled;
        configuration = null;
    }
    
    public ConfigWrapper(boolean enabled, Configuration configuration) {
        this.enabled = enabled;
        this.configuration = configuration;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
