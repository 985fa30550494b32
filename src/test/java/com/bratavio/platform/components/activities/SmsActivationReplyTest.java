package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bratavio.core.AppController;
import com.bratavio.core.LicenseManager2;
import com.bratavio.core.PreferenceStore;
import com.bratavio.core.RegistrationError;
import com.bratavio.core.ScanFlagStore;
import com.bratavio.platform.R;
import com.bratavio.platform.activation.ActivationUtils;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** An activation sent by SMS listens for the licence server's reply SMS, which must decrypt. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SmsActivationReplyTest {

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void aReplyThatDoesNotDecryptIsRefusedAndActivatesNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent sms = new Intent(app, ScrActivation2.class);
        ActivationUtils.putType(sms, 1);
        ActivationUtils.putMode(sms, 1);
        ActivationUtils.putProductKey(sms, "ABCDE12345FGHIJ67890");
        ScrActivation2 screen = Robolectric.buildActivity(ScrActivation2.class, sms).setup().get();
        View root = screen.findViewById(R.id.activation_base_button).getRootView();
        ((EditText) root.findViewById(R.id.activation2_recipient)).setText("+15551234567");
        ((EditText) root.findViewById(R.id.activation2_name)).setText("Ann Lee");
        ((EditText) root.findViewById(R.id.activation2_email1)).setText("ann@example.com");
        ((EditText) root.findViewById(R.id.activation2_email2)).setText("ann@example.com");
        root.findViewById(R.id.activation_base_button).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);

        // SMS-DELIVER from +31641600986, UCS-2 text "QHAA " + a payload the register API cannot read.
        byte[] body = "QHAA 0123456789".getBytes(StandardCharsets.UTF_16BE);
        StringBuilder hex = new StringBuilder("00040B911346610089F6000820806291731408").append(String.format("%02X", body.length));
        for (byte b : body) {
            hex.append(String.format("%02X", b));
        }
        byte[] pdu = new byte[hex.length() / 2];
        for (int i = 0; i < pdu.length; i++) {
            pdu[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        shadowOf(app).grantPermissions("android.permission.BROADCAST_SMS");
        app.sendOrderedBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[] {pdu}), null);
        LicenseManager2 licence = LicenseManager2.getInstance();
        waitFor(() -> licence.getLastError() != null && licence.getLastError().getStatusCode() == 18);

        RegistrationError error = licence.getLastError();
        assertEquals(18, error.getStatusCode());
        assertEquals("Failed to convert response to plain text", error.getDescription());
        assertFalse(ScanFlagStore.hasFlag(1L));
        assertNotEquals(3, (int) PreferenceStore.getInteger(AppController.getAppContext(), "Mobsec", "PREF_MOB_VER_STATUS", -1));
    }
}
