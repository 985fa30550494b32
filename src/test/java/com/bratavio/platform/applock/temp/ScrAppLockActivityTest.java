package com.bratavio.platform.applock.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bratavio.core.AppController;
import com.bratavio.core.PreferenceBinder;
import com.bratavio.core.ServiceHandle;
import com.bratavio.platform.applock.settings.AppLockController;
import com.bratavio.platform.features.AppPinUtil;
import com.bratavio.platform.services.ForegroundAppAccessibilityTest;
import com.bratavio.platform.services.WebSecAccessibilityService;
import com.bratavio.platform.youtubesupervision.ui.YoutubeControlOverlayTest;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lock screen over a protected app: a wrong PIN keeps it, the app PIN lets the app through. */
@RunWith(RobolectricTestRunner.class)
public class ScrAppLockActivityTest {
    private static final String APP = "com.example.locked";
    private final Application app = RuntimeEnvironment.getApplication();

    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @After
    public void clear() {
        PreferenceBinder.Companion.getInstance().setAppLocked(APP, false);
        AppLockController.instance.clearAllLocks();
    }

    /** A window of the package comes to the front (accessibility event); returns the screen started then. */
    private Intent open(WebSecAccessibilityService service, String packageName) {
        return ForegroundAppAccessibilityTest.bringToFront(app, service, packageName);
    }

    @Test
    public void wrongPinKeepsTheLockRightPinLetsTheAppThrough() {
        AppPinUtil.INSTANCE.setPinCodeValue("1234");
        PreferenceBinder.Companion.getInstance().setAppLocked(APP, true);
        AppLockController.instance.lockApp(RuntimeEnvironment.getApplication(), APP);
        assertTrue(AppLockController.isAppLocked(APP));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScrAppLockActivity.class).putExtra("packageName", APP);
        ScrAppLockActivity screen = Robolectric.buildActivity(ScrAppLockActivity.class, intent).setup().get();
        screen.onSubmit("0000");
        assertFalse(screen.isFinishing());
        assertTrue(AppLockController.isAppLocked(APP));

        screen.onSubmit("1234");
        assertTrue(screen.isFinishing());
        assertFalse(AppLockController.isAppLocked(APP));
    }

    @Test
    public void theAppLetThroughStaysOpenUntilAnotherAppHasBeenInFront() {
        YoutubeControlOverlayTest.enableAccessibilityService(app);
        AppPinUtil.INSTANCE.setPinCodeValue("1357");
        PreferenceBinder.Companion.getInstance().setAppLocked(APP, true);
        ((ServiceHandle) AppController.getInstance().getDataManager().getEntry(34)).start();
        WebSecAccessibilityService service = Robolectric.setupService(WebSecAccessibilityService.class);
        open(service, "org.example.notes");
        shadowOf(app).clearNextStartedActivities();
        Intent lock = open(service, APP);
        assertEquals(ScrAppLockActivity.class.getName(), lock.getComponent().getClassName());
        ScrAppLockActivity screen = Robolectric.buildActivity(ScrAppLockActivity.class, lock).setup().get();
        open(service, app.getPackageName()); // the lock screen's own window
        screen.onSubmit("1357");
        shadowOf(app).clearNextStartedActivities();

        assertNull(open(service, APP));
        assertNull(open(service, "org.example.notes"));
        assertEquals(ScrAppLockActivity.class.getName(), open(service, APP).getComponent().getClassName());
    }
}
