package com.bratavio.core;

import android.content.Context;

/**
 * A notification that can wait in the message center: whether it is shown (enabled), whether the
 * user may dismiss it, and text handed out once.
 */
public interface PendingCapableNotification {
    default boolean isEnabled() {
        return false;
    }

    default boolean isDismissible() {
        return false;
    }

    default CharSequence takeText(Context context) {
        return null;
    }
}
