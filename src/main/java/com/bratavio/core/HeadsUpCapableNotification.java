package com.bratavio.core;

/**
 * The display flags of a notification: heads-up, ongoing, sticky, clearable, auto-cancel, silent.
 * All default to false.
 */
public interface HeadsUpCapableNotification {
    default boolean isHeadsUp() {
        return false;
    }

    default boolean isOngoing() {
        return false;
    }

    default boolean isOngoingOnly() {
        return false;
    }

    default boolean isSticky() {
        return false;
    }

    default boolean isClearable() {
        return false;
    }

    default boolean isAutoCancel() {
        return false;
    }

    default boolean isSilent() {
        return false;
    }
}
