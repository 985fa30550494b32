package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.bratavio.core.MobsecSettings;
import com.bratavio.core.service.LicenseManager;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The classic general settings (ScrGeneralSettings) and its password page, opened from ScrSettings. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScrGeneralSettingsTest {

    @After
    public void tearDown() {
        MobsecSettings.instance.savePassword("");
        MobsecSettings.setPasswordProtectionEnabled(false);
    }

    private static ScrGSPassword typePassword(Intent opened, String password, String confirm) {
        ScrGSPassword page = Robolectric.buildActivity(ScrGSPassword.class, opened).setup().get();
        ((EditText) page.findViewById(R.id.passwordEditText)).setText(password);
        ((EditText) page.findViewById(R.id.confirmPasswordEditText)).setText(confirm);
        page.findViewById(R.id.btnGo).performClick();
        return page;
    }

    @Test
    public void passwordSetHereGuardsTheDashboardAndItsToggleTurnsTheGuardOff() {
        ShadowEnvironment.addExternalDir("sdcard");
        ScrSettings settings = Robolectric.buildActivity(ScrSettings.class).setup().get();
        ListView rows = settings.findViewById(R.id.mainlist);
        rows.performItemClick(null, rows.getCount() - 1, 0);
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(ScrGeneralSettings.class.getName(), opened.getComponent().getClassName());

        ActivityController<ScrGeneralSettings> controller = Robolectric.buildActivity(ScrGeneralSettings.class, opened).setup();
        ScrGeneralSettings screen = controller.get();
        ListView list = screen.findViewById(R.id.mainlist);
        assertEquals(4, list.getCount());
        list.performItemClick(null, 0, 0);
        Intent passwordPage = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScrGSPassword.class.getName(), passwordPage.getComponent().getClassName());
        assertTrue(typePassword(passwordPage, "2468", "2468").isFinishing());
        // The classic dashboard asks for the code now.
        assertTrue(LicenseManager.getInstance().isSecretCodeSet());
        assertTrue(LicenseManager.getInstance().isSecretCodeEnabled());

        controller.pause().resume();
        list = screen.findViewById(R.id.mainlist);
        assertEquals(5, list.getCount());
        list.performItemClick(null, 0, 0);
        assertFalse(LicenseManager.getInstance().isSecretCodeEnabled());
        list = screen.findViewById(R.id.mainlist);
        assertEquals(ItemDisplayType.DOUBLE_TEXT_DISABLED, ((ListItem2) list.getItemAtPosition(1)).displayType);

        // Unregistered install: the notification row is drawn disabled and a tap changes nothing.
        ListItem2 notification = (ListItem2) list.getItemAtPosition(4);
        assertEquals(ItemDisplayType.DOUBLETEXT_ON_OFF_BUTTON_DISABLED, notification.displayType);
        boolean before = MobsecSettings.isStatusIconEnabled();
        list.performItemClick(null, 4, 0);
        assertEquals(before, MobsecSettings.isStatusIconEnabled());
    }

    @Test
    public void aConfirmationThatDiffersSavesNoPassword() {
        ScrGSPassword page = typePassword(new Intent(), "2468", "2469");
        assertFalse(page.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.please_confirm_password_error), ShadowToast.getTextOfLatestToast());
        assertFalse(MobsecSettings.instance.hasSecurePassword());
    }
}
