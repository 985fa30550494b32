package com.bratavio.platform.license.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.bratavio.core.PackageConfig;
import com.bratavio.core.PreferenceStore;
import com.bratavio.platform.Main;
import com.bratavio.platform.activities.ScrInitialization;
import com.bratavio.platform.components.activities.DashboardLauncher;
import com.bratavio.platform.components.activities.ScrActivation1;
import com.bratavio.platform.components.activities.ScrAgreement;
import com.bratavio.platform.license.ui.fragments.RegistrationFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The legacy start chain: DashboardLauncher, ScrInitialization, ScrPhoneLauncher and its licence steps. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LegacyLaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forget() {
        PreferenceStore.removeKey(app, "Mobsec", "PREF_IS_FIRST_LOAD");
        PreferenceStore.removeKey(app, "Mobsec", "PREF_LICENSE_AGREED");
    }

    /** The next screen started (waiting for the launchers' background threads), or null. */
    private String nextStarted() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next.getComponent().getClassName();
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void dashboardLauncherOpensInitializationOnFirstLoadElseTheRouter() throws Exception {
        Main.setPreference("PREF_IS_FIRST_LOAD", true);
        Robolectric.buildActivity(DashboardLauncher.class).setup();
        assertEquals(ScrInitialization.class.getName(), nextStarted());
        Main.setPreference("PREF_IS_FIRST_LOAD", false);
        Robolectric.buildActivity(DashboardLauncher.class).setup();
        assertEquals(ScrPhoneLauncher.class.getName(), nextStarted());
    }

    @Test
    public void initializationEndsTheFirstLoadAndOpensTheRouter() throws Exception {
        Main.setPreference("PREF_IS_FIRST_LOAD", true);
        Robolectric.buildActivity(ScrInitialization.class).setup();
        assertEquals(ScrPhoneLauncher.class.getName(), nextStarted());
        assertFalse(Main.isPreferenceSet("PREF_IS_FIRST_LOAD"));
    }

    @Test
    public void unregisteredInstallGoesThroughAgreementToRegistration() throws Exception {
        ActivityController<ScrPhoneLauncher> launcher = Robolectric.buildActivity(ScrPhoneLauncher.class).setup();
        assertEquals(ScrLicenseAgreement.class.getName(), nextStarted());

        // The agreement page shows ScrAgreement; accepting it stores the flag and returns OK.
        ScrLicenseAgreement agreement = Robolectric.buildActivity(ScrLicenseAgreement.class).setup().get();
        assertEquals(ScrAgreement.class.getName(), nextStarted());
        Fragment page = agreement.getSupportFragmentManager().findFragmentById(android.R.id.content);
        page.onActivityResult(100, Activity.RESULT_OK, null);
        assertTrue(Main.isPreferenceSet("PREF_LICENSE_AGREED"));
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());

        // Routed again: the install is not activated, so registration opens and stays open.
        shadowOf(launcher.get()).receiveResult(new Intent(app, ScrLicenseAgreement.class), Activity.RESULT_OK, null);
        assertEquals(ScrRegistationHome.class.getName(), nextStarted());
        ScrRegistationHome home = Robolectric.buildActivity(ScrRegistationHome.class).setup().get();
        assertFalse(home.isFinishing());
        Fragment content = home.getSupportFragmentManager().findFragmentById(com.bratavio.mdrs.AppRes.Id.flContentFrame);
        assertTrue(content instanceof RegistrationFragment);
    }

    @Test
    public void declinedAgreementClosesTheRouter() throws Exception {
        ActivityController<ScrPhoneLauncher> launcher = Robolectric.buildActivity(ScrPhoneLauncher.class).setup();
        assertEquals(ScrLicenseAgreement.class.getName(), nextStarted());
        shadowOf(launcher.get()).receiveResult(new Intent(app, ScrLicenseAgreement.class), Activity.RESULT_CANCELED, null);
        assertTrue(launcher.get().isFinishing());
        assertFalse(Main.isPreferenceSet("PREF_LICENSE_AGREED"));
    }

    @Test
    public void anotherEditionInstalledStopsTheRouterAtAnAlert() throws Exception {
        PackageInfo other = new PackageInfo();
        other.packageName = PackageConfig.PACK_LAVA;
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = PackageConfig.PACK_LAVA;
        shadowOf(app.getPackageManager()).installPackage(other);
        ActivityController<ScrPhoneLauncher> launcher = Robolectric.buildActivity(ScrPhoneLauncher.class).setup();
        assertNull(nextStarted());
        assertFalse(launcher.get().isFinishing());
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.get().isFinishing());
    }
}
