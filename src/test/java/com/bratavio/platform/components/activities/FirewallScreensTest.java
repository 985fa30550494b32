package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bratavio.platform.R;
import com.bratavio.platform.firewall.FirewallSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The firewall screens: packet filtering needs root, which no device here has. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FirewallScreensTest {

    @After
    public void resetSettings() {
        FirewallSettings settings = FirewallSettings.getInstance();
        settings.setFirewallEnabled(false);
        settings.setBlockAll(false);
        settings.setBlocked("10077", false, false, false);
        settings.saveSettings();
    }

    @Test
    public void enablingTheFirewallFailsWithoutRootAndSwitchesItOff() throws Exception {
        ScrFirewall screen = Robolectric.buildActivity(ScrFirewall.class).setup().get();
        ListView apps = screen.findViewById(R.id.listView1);
        View first = apps.getAdapter().getView(0, null, apps);
        assertEquals("System Apps", ((TextView) ((ViewGroup) first).getChildAt(1)).getText().toString());
        assertFalse(apps.isEnabled());

        screen.findViewById(R.id.rLayout1).performClick();
        assertTrue(FirewallSettings.getInstance().isFirewallEnabled());
        assertTrue(apps.isEnabled());
        for (int i = 0; i < 200 && ScrFirewall.rulesApplying; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ScrFirewall.rulesApplying);
        assertFalse(FirewallSettings.getInstance().isFirewallEnabled());
    }

    @Test
    public void detailedReportSumsUpTheAppsNetworks() {
        FirewallSettings.getInstance().setBlocked("10077", false, false, true);
        Intent intent = new Intent().putExtra("id", 5).putExtra("report_type", 2).putExtra("appId", 10077)
                .putExtra("appname", "Mail");
        ScrFirewallDetailedReport screen = Robolectric.buildActivity(ScrFirewallDetailedReport.class, intent).setup().get();
        assertEquals("Traffic Limit Exceeded", ((TextView) screen.findViewById(R.id.status_value)).getText().toString());
        assertEquals("Mail", ((TextView) screen.findViewById(R.id.data_value)).getText().toString());
        assertEquals("Wi-Fi:Allowed, 3G:Blocked, 2G:Allowed ",
                ((TextView) screen.findViewById(R.id.action_taken_value)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linearForAction).getVisibility());
    }
}
