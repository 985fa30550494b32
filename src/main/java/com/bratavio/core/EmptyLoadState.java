/*
 * A ScanActionHandler with no action: getAction returns null, while isEnabled and toString report
 * the constructor's active flag as Active or New.
 */
package com.bratavio.core;

final class EmptyLoadState implements ScanActionHandler {
    private final boolean active;

    public EmptyLoadState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isEnabled() {
        return this.active;
    }

    @Override
    public AlwaysValidSelf getAction() {
        return null;
    }

    @Override
    public String toString() {
        return "Empty{" + (isEnabled() ? "Active" : "New") + '}';
    }
}
