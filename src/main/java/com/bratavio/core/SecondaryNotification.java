package com.bratavio.core;

/**
 * A notification that ScreenStackManager groups under a stack identifier.
 */
public interface SecondaryNotification extends NotificationElement {
    default String getStackIdentifier() {
        return null;
    }
}
