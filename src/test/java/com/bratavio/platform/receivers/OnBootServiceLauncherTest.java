package com.bratavio.platform.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.bratavio.core.AppInfoUtils;
import com.bratavio.core.BackgroundHandler;
import com.bratavio.core.PreferenceStore;
import com.bratavio.platform.R;
import com.bratavio.platform.mobile.ui.onboarding.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** BOOT_COMPLETED: once the welcome page's agreement is given, the boot runs the upgrade step; before it, nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OnBootServiceLauncherTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void cleanUp() {
        app.getSharedPreferences("Mobsec", Context.MODE_PRIVATE).edit().clear().commit();
    }

    private int bootAndReadUpgradeMark() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(BackgroundHandler.getInstance().getLooper()).idle();
        return PreferenceStore.getStoredInteger(app, "Mobsec", "KEY_I_U_H", -1, 3);
    }

    @Test
    public void aBootBeforeTheAgreementDoesNothingAndAfterGetStartedMarksTheUpgradeHandled() {
        assertEquals(-1, bootAndReadUpgradeMark());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(R.id.proceedButton).performClick();
        assertEquals(AppInfoUtils.getVersionCode(app, app.getPackageName()), bootAndReadUpgradeMark());
    }
}
