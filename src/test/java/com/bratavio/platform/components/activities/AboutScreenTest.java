package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bratavio.mdrs.AdConfig;
import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The about page the legacy menu opens. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AboutScreenTest {

    @Test
    public void aboutOpensFromTheMenuAndShowsAnUnregisteredCopy() throws Exception {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        AdConfig.openAbout(menu);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(ScrAboutHome.class.getName(), started.getComponent().getClassName());

        ScrAboutHome screen = Robolectric.buildActivity(ScrAboutHome.class, started).setup().get();
        String version = screen.getPackageManager().getPackageInfo(screen.getPackageName(), 0).versionName;
        assertEquals(version == null ? "" : version, ((TextView) screen.findViewById(R.id.product_version_value)).getText().toString());
        TextView licence = screen.findViewById(R.id.licence_info);
        assertEquals(View.VISIBLE, licence.getVisibility());
        assertEquals(screen.getString(R.string.product_is_not_registered), licence.getText().toString());
        // No renewal, licence update or licensee details for an unregistered copy.
        assertEquals(View.GONE, screen.findViewById(R.id.renew_now_btn).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.update_license_btn).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.licence_valid_till_value).getVisibility());
        assertFalse(screen.findViewById(R.id.userinfo_rounded_btn).isClickable());

        // Updating asks to register first and opens nothing.
        screen.findViewById(R.id.update_now_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.lbl_register_to_access_feature), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
