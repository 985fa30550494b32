package com.bratavio.core;

import android.content.Context;

/**
 * A notification that can wait: whether it is shown (enabled), whether the user may dismiss it,
 * whether it waits for the unlocked screen, and text handed out once.
 */
public interface PendingCapableNotification {
    default boolean isEnabled() {
        return false;
    }

    default boolean isDismissible() {
        return false;
    }

    /**
     * True for a notification that waits until the screen is on and unlocked before it is shown.
     */
    default boolean isDeferrable() {
        return false;
    }

    default CharSequence takeText(Context context) {
        return null;
    }
}
