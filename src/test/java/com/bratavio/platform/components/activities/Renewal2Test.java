package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.bratavio.platform.R;
import com.bratavio.platform.activation.ActivationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The renewal-key form on an unregistered install. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Renewal2Test {

    @Test
    public void aRenewalKeyForALicenceTheInstallDoesNotHoldIsRefusedBeforeAnyRequest() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), ScrRenewal2.class)
                .putExtra("product_key", "ABCDE12345ABCDE12345");
        ActivationUtils.setMode(launch, 2);
        ScrRenewal2 renewal = Robolectric.buildActivity(ScrRenewal2.class, launch).setup().get();
        ((EditText) renewal.findViewById(R.id.renewal2_number)).setText("+15555550100");
        EditText key = renewal.findViewById(R.id.renewal2_renewal_key_text);
        key.setText("QWERT12345QWERT1234");
        assertFalse(renewal.findViewById(R.id.activation_base_button).isEnabled());
        key.setText("QWERT12345QWERT12345");
        assertTrue(renewal.findViewById(R.id.activation_base_button).isEnabled());

        renewal.findViewById(R.id.activation_base_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(renewal.getString(R.string.msg_invalid_renewal_key), ShadowToast.getTextOfLatestToast());
        assertTrue(key.isEnabled());
        assertFalse(renewal.isFinishing());
    }
}
