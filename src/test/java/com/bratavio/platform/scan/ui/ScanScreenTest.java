package com.bratavio.platform.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.platform.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The scan host opens on the scan info page, worded for a quick or, with IsFullScan, a full scan. */
@RunWith(RobolectricTestRunner.class)
public class ScanScreenTest {
    @Before
    public void addStorage() {
        // Robolectric has no storage volume unless one is added; a device always has one.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    private static ScanActivity open(Intent intent) {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int destination(ScanActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        return host.getNavController().getCurrentDestination().getId();
    }

    @Test
    public void quickScanStartsOnItsInfoPage() {
        ScanActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class));
        assertEquals(R.id.nav_scan_info, destination(activity));
        TextView body = activity.findViewById(R.id.scanInfoBody);
        assertEquals(activity.getString(R.string.quick_scan_info_sub_text), body.getText().toString());
    }

    @Test
    public void fullScanExtraWordsTheInfoPageForAFullScan() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("IsFullScan", true);
        ScanActivity activity = open(intent);
        TextView body = activity.findViewById(R.id.scanInfoBody);
        assertEquals(activity.getString(R.string.full_scan_info_subtext), body.getText().toString());
    }
}
