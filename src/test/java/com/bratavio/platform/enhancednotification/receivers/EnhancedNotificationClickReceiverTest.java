package com.bratavio.platform.enhancednotification.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.bratavio.platform.mobile.ui.main.MainActivity;
import com.bratavio.platform.offer.ui.NotificationActivity;
import com.bratavio.platform.phoneboost.ui.PhoneBoostActivity;
import com.bratavio.platform.scan.ui.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The enhanced notification's buttons open their screens. */
@RunWith(RobolectricTestRunner.class)
public class EnhancedNotificationClickReceiverTest {
    private static String opened(Application app, PendingIntent button) {
        Intent sent = shadowOf(button).getSavedIntent();
        new EnhancedNotificationClickReceiver().onReceive(app, sent);
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(MainActivity.class.getName(), opened(app, EnhancedNotificationClickReceiver.statusClickIntent(app)));
        assertEquals(ScanActivity.class.getName(), opened(app, EnhancedNotificationClickReceiver.scanClickIntent(app)));
        assertEquals(PhoneBoostActivity.class.getName(), opened(app, EnhancedNotificationClickReceiver.optimizeClickIntent(app)));
        assertEquals(NotificationActivity.class.getName(), opened(app, EnhancedNotificationClickReceiver.messageCenterClickIntent(app)));
    }

    @Test
    public void anUnknownActionOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        new EnhancedNotificationClickReceiver().onReceive(app, new Intent("action.OTHER_CLICK"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
