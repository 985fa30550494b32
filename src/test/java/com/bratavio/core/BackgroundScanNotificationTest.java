package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.scan.ui.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The background full scan's ongoing notification: posted on its channel, its tap opens the full scan. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BackgroundScanNotificationTest {

    @Test
    public void postedOngoingAndTapStartsTheFullScan() {
        BackgroundScanNotification.showNotification();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(100);
        assertEquals("channel_scanning", posted.getChannelId());
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent[] stack = shadowOf(posted.contentIntent).getSavedIntents();
        Intent scan = stack[stack.length - 1];
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("SCAN_IMMEDIATE", false));
        assertTrue(scan.getBooleanExtra("IsFullScan", false));
    }
}
