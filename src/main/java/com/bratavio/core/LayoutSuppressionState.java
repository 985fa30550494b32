/*
 * Exposes two separate boolean flags, layout-suppressed and locked, each with a setter and a
 * getter.
 */
package com.bratavio.core;

public interface LayoutSuppressionState {
    void setLayoutSuppressed(boolean suppressed);

    boolean isLayoutSuppressed();

    void setLocked(boolean locked);

    boolean isLocked();
}
