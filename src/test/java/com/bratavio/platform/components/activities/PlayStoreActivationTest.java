package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bratavio.core.RegistrationManager;
import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Google Play activation: without a Play licence there are no buyer details to activate with. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlayStoreActivationTest {

    @Test
    public void anUnlicensedInstallShowsTheErrorAndStartsNoActivation() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(ScrPlayStoreActivation.class).create().get();
        for (int i = 0; i < 400 && ShadowToast.shownToastCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        String description = RegistrationManager.getRegisterStatus().getDescription();
        assertEquals(description == null || description.isEmpty()
                ? RuntimeEnvironment.getApplication().getString(R.string.phone_msg_registration_failed) : description,
                ShadowToast.getTextOfLatestToast());
    }
}
