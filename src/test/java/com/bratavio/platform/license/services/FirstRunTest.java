package com.bratavio.platform.license.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bratavio.core.PackageConfig;
import com.bratavio.core.PreferenceStore;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The first launch (the launcher's splash) starts the licence initialisation, which ends the first run without an upgrade. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FirstRunTest {

    @Test
    public void firstLaunchStartsInitialisationThatEndsTheFirstRun() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(PackageConfig.isFirstRun());
        // Main leaves a first load to the launcher, whose splash registers the receivers and ends it.
        assertTrue(PreferenceStore.getBooleanValue(app, "Mobsec", "PREF_IS_FIRST_LOAD", true));
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertFalse(PreferenceStore.getBooleanValue(app, "Mobsec", "PREF_IS_FIRST_LOAD", true));
        Intent started = null;
        for (Intent next = shadowOf(app).getNextStartedService(); next != null && started == null;
                next = shadowOf(app).getNextStartedService()) {
            if (LicenseInitializeService.class.getName().equals(next.getComponent().getClassName())) started = next;
        }
        assertNotNull(started);
        LicenseInitializeService service = Robolectric.buildService(LicenseInitializeService.class, started)
                .create().startCommand(0, 1).get();
        // The service stops itself once the initialisation is recorded.
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(PackageConfig.isFirstRun());
        assertFalse(PackageConfig.isUpgrade());
        assertEquals(PackageConfig.getVersionCode(), PackageConfig.getSavedVersionCode());
    }
}
