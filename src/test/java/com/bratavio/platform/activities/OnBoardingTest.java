package com.bratavio.platform.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.bratavio.core.AppController;
import com.bratavio.mdrs.PrefsHelper;
import com.bratavio.platform.components.activities.ScrScanSettingsMainList;
import com.bratavio.platform.ui.UiResources.Id;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The onboarding screen: scan settings, the quit question and the permission warning. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OnBoardingTest {

    @After
    public void tearDown() {
        PrefsHelper.putBoolean(AppController.getAppContext(), "Mobsec", "PREF_SHOW_UPGRADE_PROMPT", false);
    }

    @Test
    public void scanTapOpensScanSettingsAndBackAsksBeforeQuitting() {
        ScrOnBoarding screen = Robolectric.buildActivity(ScrOnBoarding.class).setup().get();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        screen.findViewById(Id.image_scan).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScrScanSettingsMainList.class.getName(), started.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        ScrOnBoarding other = Robolectric.buildActivity(ScrOnBoarding.class).setup().get();
        other.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) other.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) dialog.getDialog();
        // Button 1 (no) keeps the screen; button 2 (yes) quits it.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(other.isFinishing());
        other.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (DialogFragment) other.getSupportFragmentManager().findFragmentByTag("dialog");
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void pendingPermissionPromptOpensTheWarningOverOnboarding() {
        PrefsHelper.putBoolean(AppController.getAppContext(), "Mobsec", "PREF_SHOW_UPGRADE_PROMPT", true);
        ScrOnBoarding screen = Robolectric.buildActivity(ScrOnBoarding.class).setup().get();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScrPermissionWarning.class.getName(), started.getComponent().getClassName());
    }
}
