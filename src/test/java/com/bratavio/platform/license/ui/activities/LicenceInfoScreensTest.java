package com.bratavio.platform.license.ui.activities;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bratavio.platform.mobile.ui.about.BrataVioLicenseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The about-product and licence pages are menu screens: an unregistered install closes them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LicenceInfoScreensTest {

    @Test
    public void anUnregisteredInstallClosesTheAboutAndLicencePages() {
        Intent about = new Intent(RuntimeEnvironment.getApplication(), ScrAboutProduct.class)
                .putExtra("fragmentclass", BrataVioLicenseFragment.class.getName());
        assertTrue(Robolectric.buildActivity(ScrAboutProduct.class, about).create().get().isFinishing());
        Intent licence = new Intent(RuntimeEnvironment.getApplication(), ScrLicense.class)
                .putExtra("fragmentclass", BrataVioLicenseFragment.class.getName());
        assertTrue(Robolectric.buildActivity(ScrLicense.class, licence).create().get().isFinishing());
    }
}
