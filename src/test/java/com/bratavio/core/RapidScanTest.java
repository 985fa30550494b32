package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rapid scan's stored app list: an installed app read back keeps its scan and system flags. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RapidScanTest {
    @Test
    public void scannedUserAppReadsBackAsUserApp() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        shadowOf(app.getPackageManager()).installPackage(notes);
        RapidScanController.init(app);
        RapidScanController.onAppInstalled(app, notes.packageName);
        RapidScanController.updateScanStatus(app, notes.packageName, true);

        List<CoreApplicationInfo> apps = RapidScanController.getInstalledAppList(app, true, true);
        assertEquals(1, apps.size());
        assertTrue(apps.get(0).isScanned());
        assertFalse(apps.get(0).isSystemApp());
    }
}
