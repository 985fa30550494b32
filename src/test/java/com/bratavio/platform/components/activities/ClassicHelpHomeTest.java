package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The classic help page (ScrHelpHome) on this unregistered install. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ClassicHelpHomeTest {

    @Test
    public void unregisteredInstallHasNoLicenceButtonAndOpensSupport() {
        ScrHelpHome screen = Robolectric.buildActivity(ScrHelpHome.class).setup().get();
        // No key is held and no trial runs: neither deactivation nor registration is offered.
        assertEquals(View.GONE, screen.findViewById(R.id.rounded_button_3).getVisibility());

        screen.findViewById(R.id.rounded_button_2).performClick();
        assertEquals(ScrSupportHome.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
