/*
 * Describes an alert notification for a detected keylogger threat. The title comes from a string
 * resource, and the description is formatted with the threat name. The identifier is a fixed
 * prefix plus the supplied id. The notification has no content intent and a zero timestamp.
 */
package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;

public class KeyloggerNotification extends BaseAlertNotification implements AlertNotificationSpec {
    private final String threatName;
    private final String identifierSuffix;
    public static String IDENTIFIER;

    @Override
    public PendingIntent getContentIntent(Context context) {
        // Logs only when Logger2 logging is enabled, then returns null, so the notification
        // supplies no click intent.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SCANNER", 3, "getClickIntent");
        }
        return null;
    }

    @Override
    public int getCategory() {
        return 32;
    }

    @Override
    public String getIdentifier() {
        // Example: an id of abc gives com.bratavio.platform.keylogger.abc, the same value passed
        // to super.
        return "com.bratavio.platform.keylogger." + identifierSuffix;
    }

    @Override
    public long getTimestamp() {
        return 0L;
    }

    @Override
    public CharSequence getTitle2(Context context) {
        return ResourceUtils2.getString2(StringIds.msg_scan_notif_logger_threat_detected_title);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return ResourceUtils2.getFormattedString(StringIds.msg_scan_notif_logger_threat_detected_description, threatName);
    }

    /**
     * Super and getIdentifier use this instance's own id. IDENTIFIER is static and holds the id
     * of the most recently constructed instance.
     */
    public KeyloggerNotification(String threatName, String id) {
        super("com.bratavio.platform.keylogger." + id);
        IDENTIFIER = "com.bratavio.platform.keylogger." + id;
        this.threatName = threatName;
        this.identifierSuffix = id;
    }
}
