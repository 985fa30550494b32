/*
 * Handles the broadcast fired when a notification action is tapped. It reads the wrapped
 * identifier, flags, pending intent and close-panel switch from the intent extras. In order, it
 * sends the wrapped pending intent if there is one, removes the notification when flag bit 16 is
 * set, and collapses the status-bar panels when asked. A canceled pending intent or a failed
 * collapse is logged only when logging is enabled and does not stop the steps that follow.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.notifications.internal.StatusBarService;

public final class NotificationActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String stringExtra = intent.getStringExtra("wrapped_identifier");
        int intExtra = intent.getIntExtra("wrapped_flags", 0);
        PendingIntent pendingIntent = (PendingIntent) intent.getParcelableExtra("wrapped_pending_intent");
        boolean booleanExtra = intent.getBooleanExtra("close_notifications_panel", false);

        // A missing pending intent is skipped, so a broadcast that only removes a notification or
        // closes the panel still works.
        if (pendingIntent != null) {
            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("NOTIFICATION", 5, "Error while sending system pending intent", e);
                }
            }
        }

        // Flag bit 16 asks for the notification with this identifier to be removed
        if ((intExtra & 16) != 0) {
            NotificationHelper helper = NotificationHelper.Companion.getInstance();
            Intrinsics.checkNotNull(helper);
            // If the removal flag is set but the identifier extra is missing, this check throws
            // instead of passing null on.
            Intrinsics.checkNotNull(stringExtra);
            helper.removeById(context, stringExtra);
        }

        // Collapsing comes last, after the action has been sent and the notification removed.
        if (booleanExtra) {
            try {
                new StatusBarService().collapsePanels();
            } catch (RemoteException e2) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable("NOTIFICATION", 4, "Could not close notifications panel", e2);
                }
            }
        }
    }
}
