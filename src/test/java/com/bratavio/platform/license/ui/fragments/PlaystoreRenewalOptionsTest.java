package com.bratavio.platform.license.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bratavio.mdrs.RenewalOption;
import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The Play renewal options screen handed its offers: the rows, the choice, and an unpaid purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlaystoreRenewalOptionsTest {

    @Test
    public void offersAreListedAndTheStoreSellingNothingEndsThePurchase() throws Exception {
        ArrayList<RenewalOption> offers = new ArrayList<>();
        offers.add(new RenewalOption("r_a_06m", "6", "$5"));
        offers.add(new RenewalOption("r_a_12", "12", "$9"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScrPlaystoreRenewal.class)
                .putParcelableArrayListExtra("RENEWAL_OPTIONS", offers);
        ScrPlaystoreRenewal screen = Robolectric.buildActivity(ScrPlaystoreRenewal.class, intent).setup().get();

        ViewGroup rows = screen.findViewById(R.id.container_subscription_options);
        assertEquals(3, rows.getChildCount()); // two offers and one separator between them
        View second = rows.getChildAt(2);
        assertEquals("$9", ((TextView) second.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals(screen.getResources().getQuantityString(R.plurals.phone_unit_month, 12, 12),
                ((TextView) second.findViewById(R.id.tvName)).getText().toString());
        RadioButton first = rows.getChildAt(0).findViewById(R.id.rbSelect);
        RadioButton secondRadio = second.findViewById(R.id.rbSelect);
        assertTrue(first.isChecked());
        secondRadio.performClick();
        assertTrue(secondRadio.isChecked());
        assertFalse(first.isChecked());

        screen.findViewById(R.id.btn_ok).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_renew_options).getVisibility());
        // The billing stand-in sells nothing on this unpaid install: the licence server is never asked.
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.phone_msg_playstore_renew_purchase_failed), ShadowToast.getTextOfLatestToast());
    }
}
