package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bratavio.core.RegistrationManager;
import com.bratavio.platform.R;
import com.bratavio.platform.activation.ActivationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Product-key activation: the key screen, the details form and the licence server's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProductKeyActivationTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String toastAfterClick(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void keyScreenChecksTheKeyAndHandsItOnForAnInternetActivation() {
        Intent start = new Intent(app, ScrActivation1.class);
        ActivationUtils.setActivationType(start, 1);
        ScrActivation1 screen = Robolectric.buildActivity(ScrActivation1.class, start).setup().get();
        View submit = screen.findViewById(R.id.activation_base_button);
        View root = submit.getRootView();
        assertFalse(submit.isEnabled());

        // The key field keeps letters and digits only, so a symbol leaves the key short.
        type(root, R.id.activation1_product_key_text, "abcde12345fghij6789#");
        assertFalse(submit.isEnabled());

        type(root, R.id.activation1_product_key_text, "ABCDE12345FGHIJ67890");
        submit.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScrActivation2.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ActivationUtils.getType(next));
        assertEquals(1, ActivationUtils.getMode(next));
        assertEquals("ABCDE12345FGHIJ67890", next.getStringExtra("product_key"));

        Intent trial = new Intent(app, ScrActivation1.class);
        ActivationUtils.setActivationType(trial, 3);
        ScrActivation1 trialScreen = Robolectric.buildActivity(ScrActivation1.class, trial).setup().get();
        assertEquals(View.GONE, trialScreen.findViewById(R.id.activation1_product_key_text).getVisibility());
        assertTrue(trialScreen.findViewById(R.id.activation_base_button).isEnabled());
    }

    @Test
    public void detailsFormNamesTheFirstWrongField() {
        Intent sms = new Intent(app, ScrActivation2.class);
        ActivationUtils.putType(sms, 1);
        ActivationUtils.putMode(sms, 1);
        ScrActivation2 screen = Robolectric.buildActivity(ScrActivation2.class, sms).setup().get();
        View submit = screen.findViewById(R.id.activation_base_button);
        View root = submit.getRootView();
        assertEquals(View.GONE, root.findViewById(R.id.activation2_number).getVisibility());
        // The keyboard's next step from the confirmation email goes to the submit button.
        assertEquals(R.id.activation_base_button, root.findViewById(R.id.activation2_email2).getNextFocusDownId());

        assertEquals(app.getString(R.string.msg_registration_recipient_empty), toastAfterClick(submit));
        type(root, R.id.activation2_recipient, "+15551234567");
        type(root, R.id.activation2_name, "Ann 3");
        assertEquals(app.getString(R.string.msg_registration_name_invalid), toastAfterClick(submit));
        type(root, R.id.activation2_name, "Ann Lee");
        type(root, R.id.activation2_email1, "ann@example");
        assertEquals(app.getString(R.string.msg_registration_email_invalid), toastAfterClick(submit));
        type(root, R.id.activation2_email1, "ann@example.com");
        type(root, R.id.activation2_email2, "ann@example.org");
        assertEquals(app.getString(R.string.msg_registration_email_no_match), toastAfterClick(submit));
        assertTrue(submit.isEnabled());
    }

    @Test
    public void activationRefusedByTheLicenceServerShowsItsErrorAndKeepsTheForm() {
        Intent details = new Intent(app, ScrActivation2.class);
        ActivationUtils.putType(details, 2);
        ActivationUtils.putMode(details, 1);
        ActivationUtils.putProductKey(details, "ABCDE12345FGHIJ67890");
        ScrActivation2 screen = Robolectric.buildActivity(ScrActivation2.class, details).setup().get();
        View submit = screen.findViewById(R.id.activation_base_button);
        View root = submit.getRootView();
        type(root, R.id.activation2_name, "Ann Lee");
        type(root, R.id.activation2_number, "+15551234567");
        type(root, R.id.activation2_email1, "ann@example.com");
        type(root, R.id.activation2_email2, "ann@example.com ");
        submit.performClick();
        assertFalse(submit.isEnabled());
        // The request runs in the background; the refusal comes back on the main thread.
        for (int i = 0; i < 400 && ShadowToast.shownToastCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        String description = RegistrationManager.getRegisterStatus().getDescription();
        String expected = description == null || description.isEmpty()
                ? app.getString(R.string.phone_msg_registration_failed) : description;
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(screen.isFinishing());
    }
}
