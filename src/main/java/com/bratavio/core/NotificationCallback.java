package com.bratavio.core;

/**
 * The "update virus definitions" message that UpdateService shows once the virus definitions
 * are 15 or more days old, and removes again when they are fresher.
 */
public class NotificationCallback extends BaseAlertNotification implements AlertNotificationSpec {
    public static final String IDENTIFIER = "Update Virus Definitions";

    public NotificationCallback() {
        super(IDENTIFIER);
        setTitle(ResourceUtils2.getString2(R.string.lbl_update_virus_definition));
        setSubtitle(ResourceUtils2.getString2(R.string.lbl_dash_status_vdb_no_update_15));
    }
}
