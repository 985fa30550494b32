package com.bratavio.core;

/**
 * The before-download scan's "permission required" notification, as the notification helper
 * finds it to remove it.
 */
public class RemoveCallback implements NotificationElement {
    @Override
    public String getIdentifier() {
        return "CAT_BEFORE_DOWNLOAD_SCAN_PERMISSION_REQUIRED";
    }
}
