package com.bratavio.platform.license.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bratavio.platform.R;
import com.bratavio.platform.components.activities.ScrActivationHome;
import com.bratavio.platform.components.activities.ScrBuyRenewal;
import com.bratavio.platform.components.activities.ScrQhStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The forced renewal the launcher opens: renew through the activation choices, or buy a renewal. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RegistrationRenewalTest {

    private static Intent clicked(Activity screen, int button) {
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theRenewalPageLeadsToTheActivationChoicesAndTheStore() {
        Intent launch = new Intent().putExtra("isForceRenew", true);
        Activity renewal = Robolectric.buildActivity(ScrRegistrationRenewal.class, launch).setup().get();
        assertFalse(renewal.isFinishing());

        Intent renew = clicked(renewal, R.id.renew_now_btn);
        assertEquals(ScrActivationHome.class.getName(), renew.getComponent().getClassName());
        shadowOf(renewal).receiveResult(renew, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(renewal.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(renewal).getResultCode());

        Activity page = Robolectric.buildActivity(ScrRegistrationRenewal.class, launch).setup().get();
        Intent buy = clicked(page, R.id.rounded_button_1);
        assertEquals(ScrBuyRenewal.class.getName(), buy.getComponent().getClassName());
        Intent store = clicked(Robolectric.buildActivity(ScrBuyRenewal.class, buy).setup().get(), R.id.rounded_button_1);
        assertEquals(ScrQhStore.class.getName(), store.getComponent().getClassName());
    }

    @Test
    public void theRenewalHomeNeedsAValidLicence() {
        assertTrue(Robolectric.buildActivity(ScrRenewalHome.class).create().get().isFinishing());
    }
}
