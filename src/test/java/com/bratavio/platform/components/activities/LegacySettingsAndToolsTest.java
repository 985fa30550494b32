package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ListView;

import com.bratavio.platform.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The classic settings list (ScrSettings) and tools page (ScrTools) on this unpaid install. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LegacySettingsAndToolsTest {

    private static Object[] tags(ScrSettings screen) {
        ListView list = screen.findViewById(R.id.mainlist);
        Object[] tags = new Object[list.getCount()];
        for (int i = 0; i < tags.length; i++) {
            tags[i] = screen.getItemTag(i);
        }
        return tags;
    }

    @Test
    public void settingsRowsFollowTheDeviceAndOpenTheirScreens() {
        // The anti-theft state reads the storage permission, which needs an external volume.
        ShadowEnvironment.addExternalDir("sdcard");
        // Without telephony there are no SMS and call rows; the firewall row never shows.
        ScrSettings plain = Robolectric.buildActivity(ScrSettings.class).setup().get();
        assertArrayEquals(new Object[]{SettingsItem.SCAN_SETTINGS, SettingsItem.ANTI_THEFT, SettingsItem.WEB_SECURITY,
                SettingsItem.BACKUP, SettingsItem.GENERAL_SETTINGS}, tags(plain));

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        ScrSettings screen = Robolectric.buildActivity(ScrSettings.class).setup().get();
        assertArrayEquals(new Object[]{SettingsItem.SCAN_SETTINGS, SettingsItem.SMS_INTERCEPTOR, SettingsItem.CALL_BLOCKING,
                SettingsItem.ANTI_THEFT, SettingsItem.WEB_SECURITY, SettingsItem.BACKUP, SettingsItem.GENERAL_SETTINGS}, tags(screen));
        ListView list = screen.findViewById(R.id.mainlist);

        list.performItemClick(null, 2, 2);
        assertEquals(ScrCbHome.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Anti-theft is off on this install: the offer to turn it on (dialog 10) opens instead.
        list.performItemClick(null, 3, 3);
        Intent offer = shadowOf(screen).getNextStartedActivity();
        assertEquals(DialogManager.class.getName(), offer.getComponent().getClassName());
        assertEquals(10, offer.getIntExtra("dialog", 0));
    }

    @Test
    public void toolsAskToRegisterBeforeUpdateButOpenQuarantine() {
        ScrTools tools = Robolectric.buildActivity(ScrTools.class).setup().get();
        tools.findViewById(R.id.rounded_button_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tools.getString(R.string.lbl_register_to_access_feature), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tools).getNextStartedActivity());

        tools.findViewById(R.id.rounded_button_3).performClick();
        assertEquals("com.bratavio.platform.components.activities.ScrQntMainScreen",
                shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
    }
}
