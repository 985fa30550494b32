package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratavio.mdrs.SettingsNavigator;
import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The support pages the legacy menu opens. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SupportScreensTest {

    @Test
    public void contactUsOpensFromTheMenuAndOffersOnlyEmailToAnUnregisteredCopy() {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        SettingsNavigator.openContactUs(menu);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(ScrSupportContactUs.class.getName(), started.getComponent().getClassName());

        ScrSupportContactUs screen = Robolectric.buildActivity(ScrSupportContactUs.class, started).setup().get();
        assertEquals(screen.getString(R.string.contact_us_info2_unregistered),
                ((TextView) screen.findViewById(R.id.tvContactUsInfo2)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.tvContactUsInfo3).getVisibility());
        // No phone buttons for an unregistered copy.
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.container_phone_button)).getChildCount());

        screen.findViewById(R.id.email_button).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0].contains("@"));
    }
}
