package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bratavio.platform.applock.settings.AppLockController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Module 34: a locked app coming to the front (event 121) brings up the lock screen. */
@RunWith(RobolectricTestRunner.class)
public class AppLockServiceTest {
    private static final String APP = "com.example.locked";

    @After
    public void clear() {
        PreferenceBinder.Companion.getInstance().setAppLocked(APP, false);
        AppLockController.instance.clearAllLocks();
    }

    @Test
    public void lockedAppInFrontIsLockedOthersAreNot() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceBinder.Companion.getInstance().setAppLocked(APP, true);
        AppLockService service = new AppLockService();
        assertEquals(2, service.onEvent(121, "com.example.free"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(2, service.onEvent(121, APP));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.bratavio.platform.applock.temp.ScrAppLockActivity", started.getComponent().getClassName());
        // Unknown events are not handled.
        assertEquals(3, service.onEvent(999, "x"));
    }
}
