package com.bratavio.platform.applock.temp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bratavio.core.PreferenceBinder;
import com.bratavio.platform.applock.settings.AppLockController;
import com.bratavio.platform.features.AppPinUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The lock screen over a protected app: a wrong PIN keeps it, the app PIN lets the app through. */
@RunWith(RobolectricTestRunner.class)
public class ScrAppLockActivityTest {
    private static final String APP = "com.example.locked";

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
        PreferenceBinder.Companion.getInstance().setAppLocked(APP, false);
    }
}
