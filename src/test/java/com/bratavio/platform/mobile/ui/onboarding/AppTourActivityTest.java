package com.bratavio.platform.mobile.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.bratavio.core.LicenseManager;
import com.bratavio.core.ScanFlagStore;
import com.bratavio.platform.R;
import com.bratavio.platform.mobile.ui.common.SuccessFailResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app tour ends on the registration result, whose licence refresh reads the stored licence. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppTourActivityTest {

    @Test
    public void theToursEndRefreshesTheLicenceAndLeavesAnUnactivatedInstallUnactivated() throws Exception {
        // What the manifest's startup provider does on a device; the result screen schedules telemetry.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        LicenseManager.getInstance().setAgreementAccepted(true);
        AppTourActivity tour = Robolectric.buildActivity(AppTourActivity.class).setup().get();
        Intent result = null;
        for (int i = 0; i < 10 && result == null; i++) {
            tour.findViewById(R.id.nextButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(tour).getNextStartedActivity();
        }
        assertEquals(SuccessFailResultActivity.class.getName(), result.getComponent().getClassName());
        Robolectric.buildActivity(SuccessFailResultActivity.class, result).setup();
        // The refresh runs on its own thread; the agreement bit shows it has run.
        for (int i = 0; i < 200 && !ScanFlagStore.hasFlag(0x4000L); i++) {
            Thread.sleep(25);
        }
        assertTrue(ScanFlagStore.hasFlag(0x4000L));
        assertFalse(ScanFlagStore.hasFlag(0x1L));
    }
}
