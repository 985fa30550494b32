package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bratavio.core.scan.ScanEngine;
import com.bratavio.platform.R;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The classic quick scan: chosen in ScrScan, run by ScrScanning over the installed apps. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ClassicScanTest {

    private static void waitFor(ScrScanning screen, boolean scanEnd) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while ((scanEnd ? screen.scanState == ScanState.scanning : ScanEngine.getInstance().getStatus() != 10)
                && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void quickScanScansTheInstalledAppsAndReportsTheResult() throws Exception {
        // The launcher's first start registers the service modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // An app the user installed (the program's own package is never scanned).
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.notes";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.sourceDir = RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir;
        app.applicationInfo.publicSourceDir = app.applicationInfo.sourceDir;
        app.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        // A scan an earlier test started ends first.
        waitFor(null, false);

        ScrScan choice = Robolectric.buildActivity(ScrScan.class).setup().get();
        View content = ((ViewGroup) choice.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) content).performItemClick(null, 0, 0);
        Intent start = shadowOf(choice).getNextStartedActivity();
        assertEquals(ScrScanning.class.getName(), start.getComponent().getClassName());

        ScrScanning screen = Robolectric.buildActivity(ScrScanning.class, start).setup().get();
        waitFor(screen, true);

        assertEquals(ScanState.scanning_completed, screen.scanState);
        assertEquals(screen.getString(R.string.lbl_scanning_completed),
                ((TextView) screen.findViewById(R.id.scanning_interrupted_completed_text)).getText().toString());
        assertEquals(String.format(screen.getString(R.string.lbl_files_scanned), 1,
                screen.getResources().getQuantityString(R.plurals.file, 1)),
                ((TextView) screen.findViewById(R.id.number_files_scanned)).getText().toString());
        assertEquals(screen.getString(R.string.lbl_no_threats_found),
                ((TextView) screen.findViewById(R.id.result_text)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.button_scanning_bottom).getVisibility());
    }
}
