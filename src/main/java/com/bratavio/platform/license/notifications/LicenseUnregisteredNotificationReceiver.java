package com.bratavio.platform.license.notifications;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bratavio.core.LicenseManager2;

/**
 * <p/>
 * LicenseUnregisteredNotificationReceiver: Gets the wrapped pending intent from the event and sends it
 * when the license manager allows the notification.
 */

public class LicenseUnregisteredNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        PendingIntent pending_intent = intent.getParcelableExtra("wrapped_pending_intent");

        // The wrapped intent is sent only when the extra is present and the license manager allows
        // notifications. Otherwise the broadcast is dropped.
        if (pending_intent != null && LicenseManager2.getInstance().isNotificationEnabled()) {
            try {
                // A cancelled pending intent is ignored, so nothing is shown.
                pending_intent.send();
            } catch (PendingIntent.CanceledException e) {

            }
        }
    }
}
