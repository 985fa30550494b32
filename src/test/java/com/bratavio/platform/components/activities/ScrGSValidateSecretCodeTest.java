package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bratavio.core.MobsecSettings;
import com.bratavio.platform.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settings password gate: the caller learns the outcome from the result. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScrGSValidateSecretCodeTest {
    private ScrGSValidateSecretCode screen;
    private EditText passwordField;

    @Before
    public void setUp() {
        MobsecSettings.instance.savePassword("4711");
        screen = Robolectric.buildActivity(ScrGSValidateSecretCode.class).setup().get();
        passwordField = screen.findViewById(R.id.etPassword_generalSettings);
    }

    @After
    public void tearDown() {
        MobsecSettings.instance.savePassword("");
    }

    @Test
    public void onlyTheExactPasswordAnswersOk() {
        passwordField.setText("4711 ");
        screen.goButton.performClick();
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvWrongPassword).getVisibility());
        assertEquals("", passwordField.getText().toString());

        passwordField.setText("4711");
        screen.goButton.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void forgotPasswordCancelsAndOpensTheRecoveryCode() {
        screen.findViewById(R.id.layoutForgotCode).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.bratavio.platform.components.activities.ScrAtRecoveryCode", next.getComponent().getClassName());
        assertEquals("FORGOT_PASSWORD_FLOW", next.getStringExtra("FLOW"));
    }
}
