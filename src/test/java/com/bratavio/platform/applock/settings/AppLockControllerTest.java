package com.bratavio.platform.applock.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bratavio.core.PreferenceBinder;
import com.bratavio.core.ScanCallback4;
import com.bratavio.platform.applock.temp.ScrAppLockActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App lock: protected apps, the lock screen over a protected app, and the service's switch. */
@RunWith(RobolectricTestRunner.class)
public class AppLockControllerTest {
    private static final String APP = "com.example.locked";

    @After
    public void clear() {
        PreferenceBinder.Companion.getInstance().setAppLocked(APP, false);
        AppLockController.instance.clearAllLocks();
        AppLockController.instance.release();
    }

    @Test
    public void firstLockedAppSwitchesScreenWatchingOnAndUninstallOff() {
        Application app = RuntimeEnvironment.getApplication();
        int[] calls = new int[2];
        AppLockController.instance.attachService(new ScanCallback4() {
            @Override public void onSuccess() { calls[0]++; }
            @Override public void onFailure() { calls[1]++; }
        });
        AppLockController.instance.lockApp(APP);
        assertTrue(PreferenceBinder.Companion.getInstance().isAppLocked(APP));
        assertEquals(1, AppLockController.instance.getLockCount());
        assertEquals(1, calls[0]);
        AppLockController.instance.onAppUninstalled(app, APP);
        assertFalse(PreferenceBinder.Companion.getInstance().isAppLocked(APP));
        assertEquals(1, calls[1]);
    }

    @Test
    public void protectedAppInFrontGetsTheLockScreenOnce() {
        Application app = RuntimeEnvironment.getApplication();
        AppLockController.instance.lockApp(APP);
        AppLockController.instance.onAppForeground(app, APP, "Locked");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ScrAppLockActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(APP, started.getStringExtra("packageName"));
        assertTrue(AppLockController.isAppLocked(APP));
        // While the lock screen is up, a second foreground event starts nothing.
        AppLockController.instance.onAppForeground(app, APP, "Locked");
        assertNull(shadowOf(app).getNextStartedActivity());
        // Passing the lock screen takes the app off the locked list.
        AppLockController.removeLockedApp(APP);
        assertFalse(AppLockController.isAppLocked(APP));
    }

    @Test
    public void unprotectedOrEmptyPackageIsNotLocked() {
        Application app = RuntimeEnvironment.getApplication();
        AppLockController.instance.lockApp(app, "com.example.free");
        AppLockController.instance.lockApp(app, "");
        AppLockController.instance.lockApp(app, app.getPackageName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
