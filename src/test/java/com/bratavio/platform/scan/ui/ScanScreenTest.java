package com.bratavio.platform.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.platform.features.AppPinUtil;
import com.bratavio.platform.R;
import com.bratavio.platform.permissionmanager.ui.activities.PermissionActivity;
import com.bratavio.platform.scan.viewmodel.ScanViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The scan host opens on the scan info page, worded for a quick or, with IsFullScan, a full scan;
 * the full scan's button asks for all-files access first. (The full scan itself is not run here: it
 * scans the host's /mnt entries, which on this machine are not the app's card.)
 */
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

    @Test
    public void fullScanPageAsksForAllFilesAccessAndPicksTheFullScan() {
        // The user has not given the app all-files access (Robolectric allows every app-op unless told).
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(
                "android:manage_external_storage", Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(),
                AppOpsManager.MODE_ERRORED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("IsFullScan", true);
        ScanActivity activity = open(intent);
        assertTrue(new ViewModelProvider(activity).get(ScanViewModel.class).isScanPending());
        Button start = activity.findViewById(R.id.scanInfoAction);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertEquals(activity.getString(R.string.start_scan), start.getText().toString());

        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        AppPinUtil.INSTANCE.setPinLockedOut(false);
        PermissionActivity.Companion.setPermissionListener(null);
    }
}
