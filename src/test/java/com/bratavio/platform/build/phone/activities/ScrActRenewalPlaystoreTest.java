package com.bratavio.platform.build.phone.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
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

/** The Play renewal screen lists its offer; on this unpaid install the store sells nothing and it closes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScrActRenewalPlaystoreTest {

    @Test
    public void unpaidPurchaseIsRefused() throws Exception {
        ArrayList<RenewalOption> offers = new ArrayList<>();
        offers.add(new RenewalOption("r_a_12", "12", "$9"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScrActRenewalPlaystore.class)
                .putParcelableArrayListExtra("RENEWAL_OPTIONS", offers);
        ScrActRenewalPlaystore screen = Robolectric.buildActivity(ScrActRenewalPlaystore.class, intent).setup().get();

        ViewGroup rows = screen.findViewById(R.id.container_subscription_options);
        assertEquals(screen.getResources().getQuantityString(R.plurals.phone_unit_month, 12, 12),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        screen.findViewById(R.id.btn_ok).performClick();
        for (int i = 0; i < 200 && !screen.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.phone_msg_playstore_renew_purchase_failed), ShadowToast.getTextOfLatestToast());
    }
}
