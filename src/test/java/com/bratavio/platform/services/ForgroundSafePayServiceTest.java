package com.bratavio.platform.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.bratavio.core.R;
import com.bratavio.platform.safepe.backend.SafePeController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The SafePe check of a payment app in the foreground runs as a foreground service with its alert notification. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ForgroundSafePayServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aProtectedAppInTheForegroundStartsTheScanService() {
        shadowOf(app).clearStartedServices();
        SafePeController.INSTANCE.startForegroundAppService(app, "com.example.bankone");
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(ForgroundSafePayService.class.getName(), start.getComponent().getClassName());

        ForgroundSafePayService service = Robolectric.buildService(ForgroundSafePayService.class, start).create().startCommand(0, 1).get();
        Notification alert = shadowOf(service).getLastForegroundNotification();
        assertEquals(1023, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(app.getString(R.string.lbl_safe_pay_scan_alert),
                alert.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
    }

    @Test
    public void withoutAPackageNoForegroundAlertIsPosted() {
        ForgroundSafePayService service = Robolectric.buildService(ForgroundSafePayService.class,
                new Intent(app, ForgroundSafePayService.class)).create().startCommand(0, 1).get();
        assertNull(shadowOf(service).getLastForegroundNotification());
    }
}
