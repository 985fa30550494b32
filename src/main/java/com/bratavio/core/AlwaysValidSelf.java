/*
 * Sentinel node that serves as its own scan action handler and always reports itself enabled.
 */
package com.bratavio.core;

public final class AlwaysValidSelf extends SentinelNode implements ScanActionHandler {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final AlwaysValidSelf getAction() {
        return this;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
