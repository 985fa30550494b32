package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Notification shown while the accessibility service that web security reads visited URLs through
 * is off: it opens the system accessibility settings. One fixed identifier, so a new one replaces
 * the old one.
 */
public final class AccessibilityNotification extends BaseAlertNotification {
    public static final String IDENTIFIER = "com.bratavio.platform.accessibility";

    public AccessibilityNotification() {
        super(IDENTIFIER);
        setTitle(ResourceUtils2.getString2(R.string.lbl_permission_accessibility_title));
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public CharSequence getDescription(Context context) {
        return ResourceUtils2.getString2(R.string.lbl_permission_desc_accessibility_for_card);
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        Intent intent = PermissionRouter.getAccessibilityIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
