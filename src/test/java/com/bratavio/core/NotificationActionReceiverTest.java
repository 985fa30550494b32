package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped notification action: the wrapped PendingIntent is sent; a failed panel collapse is only logged. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionReceiverTest {
    @Test
    public void wrappedIntentIsSent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent target = new Intent("com.bratavio.test.ACTION_TARGET");
        PendingIntent wrapped = PendingIntent.getBroadcast(app, 7, target, PendingIntent.FLAG_IMMUTABLE);
        Intent tap = new Intent(app, NotificationActionReceiver.class);
        tap.putExtra("wrapped_pending_intent", wrapped);
        tap.putExtra("close_notifications_panel", true);

        new NotificationActionReceiver().onReceive(app, tap);

        boolean sent = false;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("com.bratavio.test.ACTION_TARGET".equals(i.getAction())) sent = true;
        }
        assertTrue(sent);
    }

    @Test
    public void missingIntentStillReturns() {
        Application app = RuntimeEnvironment.getApplication();
        new NotificationActionReceiver().onReceive(app, new Intent(app, NotificationActionReceiver.class));
        assertEquals(0, shadowOf(app).getBroadcastIntents().size());
    }
}
