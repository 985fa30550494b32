package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bratavio.sdk.antivirus.AntivirusFacade;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The background modules as Main's start hands them to the service manager. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ModuleStartTest {
    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @Test
    public void unactivatedStartRunsTheFirstRunStepAndKeepsTheLicenceCheck() {
        AppController controller = AppController.getInstance();
        // The first-run step ran the scan module's onFirstRun, which initializes the scan SDK
        // (before that, this throws).
        AntivirusFacade.getLastScanTime();
        // Unactivated, with the agreement not accepted: only the licence module may start.
        controller.startService(2);
        assertFalse(controller.isServiceRunning(2));
        controller.startService(1);
        assertTrue(controller.isServiceRunning(1));
    }

    @Test
    public void pinModuleUpgradeFromAnOldVersionKeepsTheStoredPinAsTheAppPin() {
        Context context = AppController.getAppContext();
        // The PIN as versions up to 730 stored it.
        context.getSharedPreferences("Mobsec", 0).edit().putString(PreferenceStore.encryptAes(context, "password"),
                PreferenceStore.encryptAes(context, "2468")).commit();
        new PinSetupHandler().onUpgrade(700, 800);
        assertFalse(MobsecSettings.instance.isPasswordChanged());
        assertEquals("2468", MobsecSettings.instance.getSecurePassword());
    }
}
