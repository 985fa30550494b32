package com.bratavio.platform.wifisecurity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

/** Wi-Fi security: the information page when asked or on first use, else the security switch, off by default. */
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
    public void afterTheFirstTimeTheSecurityScreenOpensWithTheSwitchOff() {
        WifiSecurityPreferences.Companion.getInstance().setLocked(false); // stores "first time user" = false
        WiFiSecurityActivity activity = start(false);
        NavController nav = Navigation.findNavController(activity, R.id.wifi_security_fragment);
        assertEquals(R.id.fragment_wifi_security, nav.getCurrentDestination().getId());
        SwitchCompat toggle = activity.findViewById(R.id.securitySwitch);
        assertFalse(toggle.isChecked());
    }
}
