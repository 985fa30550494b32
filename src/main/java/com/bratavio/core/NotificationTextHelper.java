package com.bratavio.core;

import com.bratavio.sdk.antivirus.AppInfo;

/**
 * Texts of the real-time app scan notification: the app being scanned, and an app found clean.
 */
final class NotificationTextHelper {
    private NotificationTextHelper() {
    }

    static String describeEvent(PackageChangeEvent event) {
        return ResourceUtils2.getString2(StringIds.msg_notification_threat_scanning) + ": " + event.getAppName();
    }

    static String describeApp(AppInfo app) {
        String name = app.appLabel != null ? app.appLabel : app.packageName;
        return name + ": " + ResourceUtils2.getString2(StringIds.no_threats_found);
    }
}
