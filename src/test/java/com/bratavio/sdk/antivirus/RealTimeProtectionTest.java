package com.bratavio.sdk.antivirus;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bratavio.core.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** Real-time protection (module 10) on this unactivated install: the licence keeps it off. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RealTimeProtectionTest {

    @Test
    public void unactivatedInstallDoesNotScanANewlyInstalledApp() {
        AppController controller = AppController.getInstance();
        controller.startService(10);
        assertFalse(controller.isServiceRunning(10));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                Uri.parse("package:com.example.newapp")));
        shadowOf(Looper.getMainLooper()).idle();
        // The install receiver (declared without a filter) was never registered for installs, so
        // nothing was queued for a scan.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(w.getBroadcastReceiver() instanceof AntivirusInstallReceiver
                    && w.getIntentFilter().hasAction(Intent.ACTION_PACKAGE_ADDED));
        }
    }
}
