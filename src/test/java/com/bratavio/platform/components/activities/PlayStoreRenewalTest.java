package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.view.ViewGroup;

import com.bratavio.core.RegistrationManager;
import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Google Play renewal: the option check against the licence server and the option list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlayStoreRenewalTest {

    private static void waitForToast() {
        // The request runs in the background; its answer comes back on the main thread.
        for (int i = 0; i < 400 && ShadowToast.shownToastCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    private static String refusal() {
        String description = RegistrationManager.getRegisterStatus().getDescription();
        return description == null || description.isEmpty()
                ? RuntimeEnvironment.getApplication().getString(R.string.phone_msg_registration_failed) : description;
    }

    @Test
    public void renewalCheckOnAnUnpaidInstallShowsTheServersErrorAndOpensNoOptions() {
        Activity check = Robolectric.buildActivity(ScrPlayStoreRenewalCheck.class).create().get();
        waitForToast();
        assertTrue(check.isFinishing());
        assertNull(shadowOf(check).getNextStartedActivity());
        assertEquals(refusal(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renewalScreenListsTheOffersAndKeepsOneChosen() {
        assertTrue(Robolectric.buildActivity(ScrPlayStoreRenewal.class).create().get().isFinishing());

        Intent offers = new Intent(RuntimeEnvironment.getApplication(), ScrPlayStoreRenewal.class)
                .putExtra("registration_options_identifier", new String[] {"y1", "y2"})
                .putExtra("registration_options_title", new String[] {"One year", "Two years"})
                .putExtra("registration_options_description", new String[] {"", ""});
        Activity renewal = Robolectric.buildActivity(ScrPlayStoreRenewal.class, offers).setup().get();
        ViewGroup list = renewal.findViewById(R.id.container_subscription_options);
        assertEquals(2, list.getChildCount());
        RadioButton first = (RadioButton) list.getChildAt(0);
        RadioButton second = (RadioButton) list.getChildAt(1);
        assertEquals("Two years", second.getText().toString());
        assertTrue(first.isChecked());
        second.performClick();
        assertTrue(second.isChecked());
        assertFalse(first.isChecked());
    }

    @Test
    public void renewalOfAnUnpaidInstallStopsAtTheStoreAndTheScreenStays() {
        Intent offers = new Intent(RuntimeEnvironment.getApplication(), ScrPlayStoreRenewal.class)
                .putExtra("registration_options_identifier", new String[] {"y1"})
                .putExtra("registration_options_title", new String[] {"One year"})
                .putExtra("registration_options_description", new String[] {""});
        ScrPlayStoreRenewal renewal = Robolectric.buildActivity(ScrPlayStoreRenewal.class, offers).setup().get();
        renewal.findViewById(R.id.activation_base_button).performClick();
        assertTrue(renewal.progressDialog.isShowing());
        // The billing stand-in sells nothing, so the licence server is never asked.
        waitForToast();
        assertEquals(renewal.getString(R.string.phone_msg_playstore_renew_purchase_failed),
                ShadowToast.getTextOfLatestToast());
        assertFalse(renewal.progressDialog.isShowing());
        assertFalse(renewal.isFinishing());
    }
}
