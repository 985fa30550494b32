package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bratavio.platform.enhancednotification.receivers.EnhancedNotificationClickReceiver;
import com.bratavio.platform.mobile.ui.main.MainActivity;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;
import com.bratavio.platform.offer.ui.NotificationActivity;
import com.bratavio.platform.phoneboost.ui.PhoneBoostActivity;
import com.bratavio.platform.scan.ui.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The enhanced notification (module 29): registered at the start, licensed only, and its status texts. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EnhancedNotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void moduleIsRegisteredButStaysOffOnAnUnpaidInstall() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppController.getInstance().getDataManager().getEntry(29) instanceof EnhancedNotificationService);
        assertFalse(AppController.getInstance().isServiceRunning(29));
    }

    /** The screen a tap on this intent opens, through the receiver it is sent to. */
    private static String opened(Application app, PendingIntent tap) {
        Intent sent = shadowOf(tap).getSavedIntent();
        new EnhancedNotificationClickReceiver().onReceive(app, sent);
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void theStatusNotificationsTapAndButtonsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        // Posted as the handler posts its status.
        StatusNotification status = new StatusNotification();
        status.setContentText("Protected");
        com.bratavio.mdrs.NotificationHelper.getInstance().show2(app, status);

        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(status.getIdentifier(), 0);
        assertEquals(MainActivity.class.getName(), opened(app, posted.contentIntent));
        assertEquals(ScanActivity.class.getName(), opened(app, posted.actions[0].actionIntent));
        assertEquals(PhoneBoostActivity.class.getName(), opened(app, posted.actions[1].actionIntent));
        assertEquals(NotificationActivity.class.getName(), opened(app, posted.actions[2].actionIntent));
    }

    @Test
    public void statusTextsByCodeAndNoneForOtherCodes() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        EnhancedNotificationHandler handler = new EnhancedNotificationHandler();

        TextPair threats = handler.buildStatusContent(new DashboardStatusData(0, 3, 0));
        assertEquals("", threats.getFirst().toString());
        assertEquals(context.getString(R.string.phone_lbl_dash_status_threats), threats.getSecond().toString());

        TextPair redeem = handler.buildStatusContent(new DashboardStatusData(0, 20, 0));
        assertEquals(context.getString(R.string.phone_lbl_dash_status_details_redeem_now_notification), redeem.getFirst().toString());
        assertEquals(context.getString(R.string.phone_lbl_dash_status_redeem_points_notification), redeem.getSecond().toString());

        assertNull(handler.buildStatusContent(new DashboardStatusData(0, 1, 0)));
    }
}
