package com.bratavio.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratavio.platform.features.ScanUtil;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The service modules the start hands AppController (ReceiverRegistrar.register). */
@RunWith(RobolectricTestRunner.class)
public class ServiceModulesTest {
    @Test
    public void afterTheStartTheScanEntryIsTheScanModule() {
        // A first run: Main leaves the modules to the launcher, which registers them.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        BitFlagsReader modules = AppController.getInstance().getDataManager();
        assertNotNull(modules);
        assertTrue(modules.getEntry(2) instanceof com.bratavio.mdrs.ScanService);
        assertTrue(AppController.getInstance().getServiceManager() instanceof MainServiceManager);
        // ScanUtil reads the engine through that entry; without a loaded engine it is empty.
        assertNotNull(ScanUtil.getScanServiceVersion());
    }
}
