package com.bratavio.platform.wifisecurity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bratavio.core.R;
import com.bratavio.core.WifiSecurityPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Wi-Fi security: the information page when asked or on first use, else the security switch, off by default; passing the info page with a PIN set leads to the switch. */
@RunWith(RobolectricTestRunner.class)
public class WiFiSecurityActivityTest {
    private static WiFiSecurityActivity start(boolean infoPage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WiFiSecurityActivity.class)
                .putExtra(WiFiSecurityActivity.EXTRA_INFO_PAGE, infoPage);
        WiFiSecurityActivity activity = Robolectric.buildActivity(WiFiSecurityActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void firstOpenShowsTheInfoPage() {
        NavController nav = Navigation.findNavController(start(false), R.id.wifi_security_fragment);
        assertEquals(R.id.fragment_wifi_security_info, nav.getCurrentDestination().getId());
    }

    @Test
    public void infoThenPinSetOpensTheSwitchPage() {
        WiFiSecurityActivity activity = start(false);
        activity.findViewById(R.id.infoButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity).getNextStartedActivity(); // the PIN screen
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        WiFiSecurityActivity next = Robolectric.buildActivity(WiFiSecurityActivity.class, reopened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(next, R.id.wifi_security_fragment);
        assertEquals(R.id.fragment_wifi_security, nav.getCurrentDestination().getId());
    }

    @Test
    public void afterTheFirstTimeTheSecurityScreenOpensWithTheSwitchOff() {
        WifiSecurityPreferences.Companion.getInstance().setLocked(false); // stores "first time user" = false
        WiFiSecurityActivity activity = start(false);
        NavController nav = Navigation.findNavController(activity, R.id.wifi_security_fragment);
        assertEquals(R.id.fragment_wifi_security, nav.getCurrentDestination().getId());
        SwitchCompat toggle = activity.findViewById(R.id.securitySwitch);
        assertFalse(toggle.isChecked());
    }
}
