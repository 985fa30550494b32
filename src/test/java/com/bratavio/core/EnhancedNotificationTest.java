package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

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
