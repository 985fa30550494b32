package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratavio.platform.R;
import com.bratavio.platform.activation.ActivationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The activation choices follow the licence state; the trial-to-registered screen leads to them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ActivationHomeTest {

    private static Intent clicked(Activity screen, int button) {
        screen.findViewById(button).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void anUnregisteredInstallIsOfferedAKeyOrAFreeTrial() {
        Activity register = Robolectric.setupActivity(ScrTrialToRegistered.class);
        Intent home = clicked(register, R.id.layout_register_now);
        assertEquals(ScrActivationHome.class.getName(), home.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(ScrActivationHome.class, home).setup().get();
        assertFalse(screen.isFinishing());
        Intent key = clicked(screen, R.id.activation_home_button1);
        assertEquals(ScrActivation1.class.getName(), key.getComponent().getClassName());
        assertEquals(1, ActivationUtils.getMode(key));
        assertEquals(3, ActivationUtils.getMode(clicked(screen, R.id.activation_home_button3)));
        assertEquals(null, clicked(screen, R.id.activation_home_button2));
    }
}
