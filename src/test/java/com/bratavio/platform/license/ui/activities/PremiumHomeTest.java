package com.bratavio.platform.license.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bratavio.platform.R;
import com.bratavio.platform.components.activities.ScrActivation1;
import com.bratavio.platform.license.ui.fragments.RegistrationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The premium and insurance pages of an unregistered, unpaid install. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PremiumHomeTest {

    private static Fragment page(AppCompatActivity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.flContentFrame);
    }

    @Test
    public void thePremiumPageOfAnUnregisteredInstallAsksToRegisterFirst() {
        ScrPremiumHome premium = Robolectric.buildActivity(ScrPremiumHome.class).setup().get();
        Fragment shown = page(premium);
        assertTrue(shown instanceof RegistrationFragment);
        Button register = (Button) ((LinearLayout) shown.getView()).getChildAt(1);
        register.performClick();
        Intent next = shadowOf(premium).getNextStartedActivity();
        assertEquals(ScrActivation1.class.getName(), next.getComponent().getClassName());
        premium.onBackPressed();
        assertTrue(premium.isFinishing());
    }

    @Test
    public void theInsurancePageOfAnUnregisteredInstallAsksToRegisterFirst() {
        ScrInsuranceHome insurance = Robolectric.buildActivity(ScrInsuranceHome.class).setup().get();
        assertTrue(page(insurance) instanceof RegistrationFragment);
        assertFalse(insurance.isFinishing());
    }

    @Test
    public void theNewPremiumPageNeedsAValidLicence() {
        Activity premium = Robolectric.buildActivity(ScrPremiumHomeNew.class).create().get();
        assertTrue(premium.isFinishing());
    }
}
