package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bratavio.core.FeatureFlags8;
import com.bratavio.core.settings.ScanSettingsStore;
import com.bratavio.platform.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The classic scan settings: the main list opens its pages, and each page keeps its setting. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LegacyScanSettingsTest {

    @After
    public void tearDown() {
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF_ANTIVIRUS", Context.MODE_PRIVATE).edit().clear().commit();
        com.bratavio.platform.scan.ScanService.instance.setScanMode(0);
    }

    private static ScrScanSettingsInternal page(ScanSettingsPage page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScrScanSettingsInternal.class);
        intent.putExtra("ScanSettings", page);
        return Robolectric.buildActivity(ScrScanSettingsInternal.class, intent).setup().get();
    }

    @Test
    public void mainListOpensThePagesAndKeepsProtectionSettingsShutWhileProtectionIsOff() {
        ScrScanSettingsMainList list = Robolectric.buildActivity(ScrScanSettingsMainList.class).setup().get();
        ListView rows = list.findViewById(R.id.mainlist);
        assertEquals(5, rows.getAdapter().getCount());

        ScrScanSettingsMainList.handleItemClick(list, 3);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ScrScanSettingsInternal.class.getName(), opened.getComponent().getClassName());
        assertEquals(ScanSettingsPage.advanced_settings, opened.getSerializableExtra("ScanSettings"));

        // On this install the virus protection module is off: its settings page does not open.
        assertFalse(list.settingsState.protectionEnabled);
        ScrScanSettingsMainList.handleItemClick(list, 2);
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void scanPageStoresTheChosenActionAndAnUnselectKeepsIt() {
        ScrScanSettingsInternal screen = page(ScanSettingsPage.scan_settigs);
        screen.onItemClicked(1);
        // Delete is action 2, the mode the scanner reads.
        assertEquals(2, FeatureFlags8.getMode());
        screen.onItemClicked(1);
        assertEquals(2, ScanSettingsStore.getInstance().getScanAction());
        screen.onItemClicked(0);
        assertEquals(1, FeatureFlags8.getMode());
    }

    @Test
    public void advancedPageTogglesPuaDetectionAndItsDescription() {
        ScrScanSettingsInternal screen = page(ScanSettingsPage.advanced_settings);
        CompoundButton pua = screen.findViewById(R.id.scan_settings_advanced_pua_button);
        assertTrue(pua.isChecked());
        screen.onClick(screen.findViewById(R.id.scan_settings_advanced_pua));
        assertFalse(ScanSettingsStore.getInstance().isPuaDetectionEnabled());
        assertFalse(pua.isChecked());
        assertEquals(screen.getString(R.string.list_scan_settings_advanced_pua_desc_disabled),
                ((TextView) screen.findViewById(R.id.scan_settings_advanced_pua_desc)).getText().toString());
    }

    @Test
    public void quarantinePeriodFollowsTheSpinnerOnlyWhileBackupIsOn() {
        ScrScanSettingsInternal screen = page(ScanSettingsPage.qurantine);
        Spinner spinner = screen.findViewById(R.id.spinner);
        assertTrue(spinner.isEnabled());
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 2);
        assertEquals(45, ScanSettingsStore.getInstance().getQuarantinePeriod());
        assertEquals(45, FeatureFlags8.getQuarantineDays());

        screen.onClick(screen.findViewById(R.id.button_qurantine_backup));
        assertFalse(ScanSettingsStore.getInstance().isQuarantineBackupEnabled());
        assertFalse(((Spinner) screen.findViewById(R.id.spinner)).isEnabled());
    }
}
