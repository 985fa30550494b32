/*
 * Immutable option set whose no-argument constructor fills fixed defaults: disabled, with
 * compressed, retryable, visible and cacheable on and each numeric limit at Integer.MAX_VALUE.
 */
package com.bratavio.core;

import android.text.TextUtils;

public final class ConfigOptions {

    public final String label = null;
    public final boolean enabled;
    public final boolean compressed;
    public final int minSize;
    public final int maxSize;
    public final int maxAttempts;
    public final boolean retryable;
    public final boolean visible;
    public final int maxRetries;
    public final int timeoutMs;
    public final boolean cacheable;

    public ConfigOptions() {
        this.enabled = false;
        this.compressed = true;
        this.minSize = Integer.MAX_VALUE;
        this.maxSize = Integer.MAX_VALUE;
        this.maxAttempts = Integer.MAX_VALUE;
        this.retryable = true;
        this.visible = true;
        this.maxRetries = Integer.MAX_VALUE;
        this.timeoutMs = Integer.MAX_VALUE;
        this.cacheable = true;
    }

    /**
     * Equality and hash read only label, which is always null, so any two instances compare equal
     * and every hash is 0.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConfigOptions other = (ConfigOptions) obj;
        return TextUtils.equals(label, other.label)
            && TextUtils.equals(label, other.label);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        result = 31 * result + (label == null ? 0 : label.hashCode());
        result = 31 * result + (label == null ? 0 : label.hashCode());
        return result;
    }
}
