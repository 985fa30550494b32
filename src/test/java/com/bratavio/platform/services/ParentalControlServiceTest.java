package com.bratavio.platform.services;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.bratavio.core.AppController;
import com.bratavio.core.PackageChangeEvent;
import com.bratavio.platform.parentalcontrol.backend.settings.AppCategorySettings;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Parental control, service module 48 as the start registers it: a newly installed browser. */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlServiceTest {
    private static final String BROWSER = "org.example.newbrowser";

    /** The launcher's first start registers the service modules (Main leaves a first load to it). */
    @Before
    public void firstStart() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
    }

    @After
    public void clear() {
        AppCategorySettings.INSTANCE.setSelectedStandardBrowsers(Collections.emptyList());
    }

    @Test
    public void anInstalledBrowserJoinsTheStandardBrowsers() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName activity = new ComponentName(BROWSER, BROWSER + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);

        ParentalControlService module = (ParentalControlService) AppController.getInstance().getDataManager().getEntry(48);
        module.onEvent(24, new PackageChangeEvent(BROWSER));

        assertTrue(AppCategorySettings.INSTANCE.getSelectedStandardBrowserNames().contains(BROWSER));
    }
}
