package com.bratavio.platform.license.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bratavio.core.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Licence initialisation: a start with a registration type initialises and marks the files copied. */
@RunWith(RobolectricTestRunner.class)
public class LicenseInitializeServiceTest {

    private static boolean filesCopied(Application app) {
        return PreferenceStore.getBooleanValue(app, "Mobsec", "PREF_FILES_COPY_DONE", false);
    }

    @Test
    public void startWithoutRegistrationTypeDoesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LicenseInitializeService.class);
        Robolectric.buildService(LicenseInitializeService.class, intent).create().startCommand(0, 1);
        assertFalse(filesCopied(app));
    }

    @Test
    public void startWithRegistrationTypeMarksInitialised() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LicenseInitializeService.class).putExtra("regType", 1);
        Robolectric.buildService(LicenseInitializeService.class, intent).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !filesCopied(app); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(filesCopied(app));
    }
}
