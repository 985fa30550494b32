package com.bratavio.platform.antitheft.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bratavio.core.CommandRequest;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A dial command: without a number it calls its sender back; a number to call needs a SIM. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DialCallServiceTest {
    @After
    public void reset() {
        DialCallService.isCallSuccess = false;
    }

    private static Intent nextCall(Application app) {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (Intent.ACTION_CALL.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void aCommandWithoutANumberCallsTheSenderBackAndANumberNeedsASim() {
        Application app = RuntimeEnvironment.getApplication();
        // The start registers the service modules; the dial command reaches the anti-theft one (3).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();

        new DialCallService(new CommandRequest(100, null, "CALL", "", System.currentTimeMillis(), "+15550001111")).run();
        Intent call = nextCall(app);
        assertEquals("+15550001111", call.getData().getSchemeSpecificPart());
        assertTrue(DialCallService.isCallSuccess);

        // This device has no SIM: nothing is dialled.
        DialCallService.isCallSuccess = false;
        new DialCallService(new CommandRequest(100, "x,+15550002222", "CALL", "", System.currentTimeMillis(), "+15550001111")).run();
        assertEquals(null, nextCall(app));
        assertFalse(DialCallService.isCallSuccess);
    }
}
