package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bratavio.core.antitheft.AntiTheftConfig;
import com.bratavio.platform.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScrAtValidateSecretCodeTest {
    private ScrAtValidateSecretCode screen;
    private EditText codeField;

    @Before
    public void setUp() {
        AntiTheftConfig.getInstance().setSecretCode("4711");
        screen = Robolectric.buildActivity(ScrAtValidateSecretCode.class).setup().get();
        codeField = screen.findViewById(R.id.etSecretCode);
    }

    @After
    public void tearDown() {
        AntiTheftConfig.getInstance().setSecretCode(null);
    }

    @Test
    public void rightCodeOpensAntiTheftSettings() {
        codeField.setText("4711");
        screen.findViewById(R.id.btnGo).performClick();

        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.bratavio.platform.components.activities.ScrAtSettings", next.getComponent().getClassName());
    }

    @Test
    public void wrongOrPaddedCodeClearsFieldAndStays() {
        // The code must match exactly: a padded copy of the right code is refused too.
        for (String attempt : new String[] {"4712", " 4711"}) {
            codeField.setText(attempt);
            screen.findViewById(R.id.btnGo).performClick();

            assertEquals("", codeField.getText().toString());
            assertFalse(screen.isFinishing());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void forgotCodeOpensSecurityAnswers() {
        codeField.setText("12");
        screen.findViewById(R.id.layoutForgotCode).performClick();

        assertTrue(screen.isFinishing());
        assertEquals("", codeField.getText().toString());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.bratavio.platform.components.activities.ScrAtSecurityAnswers", next.getComponent().getClassName());
    }
}
