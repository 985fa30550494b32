/*
 * Describes an alert shown when push registration fails. It passes a fixed identifier to the base
 * class, uses the same string resource for text and ticker, and uses the app name as the title. It
 * supplies no content intent and no pending intent, so both return null.
 */
package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;

public class GcmRegistrationErrorNotification extends AbstractNotification implements AlertNotificationSpec {
    private static final String IDENTIFIER = "com.bratavio.platform.push.gcm_registration_error";

    public GcmRegistrationErrorNotification () {
        super (IDENTIFIER);
    }

    @Override
    public CharSequence takeText (Context context) {
        return context.getString (R.string.phone_msg_push_gcm_registration_error_notification);
    }

    @Override
    public PendingIntent getContentIntent (Context context) {
        return null;
    }

    @Override
    public PendingIntent getPendingIntent (Context context) {
        return null;
    }

    @Override
    public CharSequence getTitle (Context context) {
        return UiUtil.getAppName ();
    }

    @Override
    public CharSequence getTicker (Context context) {
        return context.getString (R.string.phone_msg_push_gcm_registration_error_notification);
    }
}
