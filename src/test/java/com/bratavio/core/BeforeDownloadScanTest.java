package com.bratavio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;

import com.bratavio.platform.mobile.ui.common.dialog.TransparentDialogHelperActivity;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The protection modules at the start, and the scan before download (module 46): its result codes
 * and the result dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class BeforeDownloadScanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        app.getSharedPreferences("PREF_ANTIVIRUS", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void protectionModulesAreRegisteredAtTheStartAndStayOffUnpaid() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // Real-time protection (10) and the scan before download (46) wait behind the licence.
        assertTrue(AppController.getInstance().getDataManager().getEntry(10) instanceof VirusProtectionService);
        assertTrue(AppController.getInstance().getDataManager().getEntry(46) instanceof BeforeDownloadScanService);
        assertFalse(AppController.getInstance().isServiceEnabled(10));
        assertFalse(AppController.getInstance().isServiceRunning(10));
        assertFalse(AppController.getInstance().isServiceEnabled(46));
    }

    @Test
    public void lookupFailuresAndWindowChangesReachTheListener() {
        final List<ScanResultHolder> results = new ArrayList<>();
        final boolean[] finished = {false};
        BeforeDownloadScanConfig config = new BeforeDownloadScanConfig();
        config.configFileName = "appConfig.json";
        config.listener = new ScanListener3() {
            public void onAppScanning(String packageName) { }
            public void onAppScanned(AppDetails3 appDetails, ScanResultHolder result) { results.add(result); }
            public void onFinished() { finished[0] = true; }
        };
        ScanController2 controller = new ScanController2();
        controller.init(app, config);

        controller.onAppDetailsFailed(new AppDetails3(), new UnknownHostException());
        controller.onAppDetailsFailed(new AppDetails3(), new IOException());
        controller.onAppDetailsFailed(new AppDetails3(), new IllegalStateException());
        controller.onAppDetailsFound(null);
        assertEquals(8, results.get(0).errorCode);
        assertEquals(9, results.get(1).errorCode);
        assertEquals(10, results.get(2).errorCode);
        assertEquals(11, results.get(3).errorCode);
        for (ScanResultHolder result : results) {
            assertEquals(1, result.status);
        }

        // A window of an app without a scanner ends the store session.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("com.example.other");
        assertFalse(controller.onAccessibilityEvent(event, null));
        assertTrue(finished[0]);
        controller.deInit();
    }

    @Test
    public void resultDialogOnlyWhileRealTimeProtectionIsOff() {
        AppDetails3 app1 = new AppDetails3();
        app1.appName = "Example";
        app1.packageName = "com.example.app";
        app1.versionName = "Varies with device";
        ScanResultHolder malware = new ScanResultHolder();
        malware.errorCode = 3;

        ScanBeforeDownloadController.processAppScanned(app1, malware);
        assertNull(shadowOf(app).getNextStartedActivity());
        // A version the store page did not give is kept for the weekly report.
        Set<String> missing = app.getSharedPreferences("PREF_ANTIVIRUS", Context.MODE_PRIVATE)
                .getStringSet("PREF_PKG_NAME_VERSION_NOT_FOUND", null);
        assertTrue(missing.contains("com.example.app"));

        PreferenceStore.putBoolean2(app, "PREF_ANTIVIRUS", "PREF_REAL_TIME_SCAN", false);
        ScanBeforeDownloadController.processAppScanned(app1, malware);
        Intent threat = shadowOf(app).getNextStartedActivity();
        assertEquals(TransparentDialogHelperActivity.class.getName(), threat.getComponent().getClassName());
        assertEquals(ScanResultDialogFragment.class.getName(), threat.getStringExtra("fragmentdialogclass"));
        assertEquals(1, threat.getBundleExtra("fragmentarguments").getInt("DIALOG_TYPE"));

        ScanResultHolder clean = new ScanResultHolder();
        clean.errorCode = 2;
        ScanBeforeDownloadController.processAppScanned(app1, clean);
        Bundle args = shadowOf(app).getNextStartedActivity().getBundleExtra("fragmentarguments");
        assertEquals(0, args.getInt("DIALOG_TYPE"));
        assertEquals(2, args.getInt("STATUS_CODE"));
    }

    @Test
    public void versionNotFoundReportGoesOutOncePerWeek() {
        ScanBeforeDownloadController.recordVersionNotFound("com.example.app");
        SharedPreferences prefs = app.getSharedPreferences("PREF_ANTIVIRUS", Context.MODE_PRIVATE);

        ScanBeforeDownloadController.reportAnalytics();
        assertEquals(1, prefs.getStringSet("PREF_PKG_NAME_VERSION_NOT_FOUND", null).size());

        prefs.edit().putLong("PREF_ANALYTICS_LAST_SENT", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L).commit();
        ScanBeforeDownloadController.reportAnalytics();
        assertTrue(prefs.getStringSet("PREF_PKG_NAME_VERSION_NOT_FOUND", null).isEmpty());
    }
}
