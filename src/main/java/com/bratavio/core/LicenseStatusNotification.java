/*
 * Alert notification for license validity expiry. The title comes from a string resource, while
 * ticker and description return whatever setText and setMessage last stored, null before they are
 * called. Tapping opens a back stack of the splash screen with the expiry notification intent on
 * top, and the notification always reports itself enabled.
 */
package com.bratavio.core;
import androidx.core.app.TaskStackBuilder;


import com.bratavio.mdrs.NotificationReceiver;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class LicenseStatusNotification extends BaseAlertNotification {

    private String message;
    private String text;
    private static final String IDENTIFIER = "com.bratavio.platform.license_status";

    public LicenseStatusNotification() {
        this(IDENTIFIER);
    }

    /**
     * Intents are stacked in order, so the expiry intent is shown first and going back leads to
     * the splash screen; request code 0 and a fixed flag value are passed to getPendingIntent.
     */
    private PendingIntent buildPendingIntent(Context context) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NOTIFICATIONS", 1, "LicenseStatusNotification:getPendingIntent()");
        }
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(new Intent(context, NotificationReceiver.getSplashScreenActivityClass()));
        stackBuilder.addNextIntent(NotificationReceiver.getExpiryNotificationIntent(context));
        return stackBuilder.getPendingIntent(0, 67108864);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public LicenseStatusNotification(String identifier) {
        super(identifier);
    }

    @Override
    public PendingIntent getContentIntent2(Context context) {
        return buildPendingIntent(context);
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        return buildPendingIntent(context);
    }

    public void setMessage(String str) {
        this.message = str;
    }

    /** The ticker text; PromoCardHelper sets it to the title. */
    public void setText(String str) {
        this.text = str;
    }

    @Override
    public CharSequence getTicker(Context context) {
        return this.text;
    }

    @Override
    public CharSequence getTitle2(Context context) {
        return ResourceUtils2.getString2(StringIds6.your_license_validity_expirey);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return this.message;
    }
}
