package com.bratavio.platform.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bratavio.platform.R;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * A quick scan ends on its result page; the result page's threat card opens the threat page (as
 * QuickScanResultFragment does with "scanThreatback"), whose button goes back to the result page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScanThreatPageTest {
    @Test
    public void threatPageOpenedFromTheResultGoesBackToIt() throws InterruptedException {
        // The launcher's first start registers the service modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ShadowEnvironment.addExternalDir("sdcard");
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).getNavController();
        activity.findViewById(R.id.scanInfoAction).performClick();
        // The scan ends on its own thread, which then posts the result page to the main looper.
        for (int i = 0; i < 100 && nav.getCurrentDestination().getId() != R.id.nav_quick_scan_result; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(R.id.nav_quick_scan_result, nav.getCurrentDestination().getId());

        Bundle args = new Bundle();
        args.putString("scanThreatback", "scanThreatback");
        nav.navigate(R.id.nav_scan_threat, args);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_scan_threat, nav.getCurrentDestination().getId());

        activity.findViewById(R.id.actionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.nav_quick_scan_result, nav.getCurrentDestination().getId());
    }
}
