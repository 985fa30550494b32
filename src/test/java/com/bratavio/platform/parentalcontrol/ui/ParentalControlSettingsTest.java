package com.bratavio.platform.parentalcontrol.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.core.AppCategoryController;
import com.bratavio.core.AppConstants6;
import com.bratavio.core.BlockedListStore;
import com.bratavio.core.ParentalControlSettings;
import com.bratavio.platform.R;
import com.bratavio.platform.features.WebsecurityUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Parental control settings: the global settings entry, and the stored settings its page writes. */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlSettingsTest {
    @After
    public void clear() {
        BlockedListStore.getInstance().setParentalControlSettings(new ParentalControlSettings(false, false));
        AppCategoryController.INSTANCE.removeLockedApp(AppConstants6.PLAY_STORE_PACKAGE_NAME);
    }

    @Test
    public void settingsEntryOnUnpaidInstallShowsTheInfoPageWhoseUpgradeButtonOpensTheUpgradeScreen() {
        Activity settingsList = Robolectric.buildActivity(Activity.class).create().get();
        WebsecurityUtil.openSettings(settingsList);
        Intent started = shadowOf(settingsList).getNextStartedActivity();
        ParentalControlActivity activity = Robolectric.buildActivity(ParentalControlActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.parentalControlFragment);
        assertEquals(R.id.parental_control_info, host.getNavController().getCurrentDestination().getId());
        assertEquals(View.GONE, activity.findViewById(R.id.closeButton).getVisibility());

        activity.findViewById(R.id.actionButton).performClick();
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertNotNull(upgrade);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void blockingThePlayStoreTakesItOffTheAllowedAppsAndTheBrowserChoiceReadsBack() {
        AppCategoryController.INSTANCE.initLists(RuntimeEnvironment.getApplication());
        AppCategoryController.INSTANCE.addLockedApp(AppConstants6.PLAY_STORE_PACKAGE_NAME);

        BlockedListStore.getInstance().setParentalControlSettings(new ParentalControlSettings(true, true));

        assertFalse(AppCategoryController.INSTANCE.isAppLocked(AppConstants6.PLAY_STORE_PACKAGE_NAME));
        ParentalControlSettings stored = BlockedListStore.getInstance().getParentalControlSettings();
        assertTrue(stored.isQhBrowserSelected());
        assertTrue(stored.isPlaystoreBlock());
    }
}
