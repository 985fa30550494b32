package com.bratavio.mdrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;

import com.bratavio.core.AppController;
import com.bratavio.core.ScanController;
import com.bratavio.core.StatusResult2;
import com.bratavio.sdk.antivirus.AntivirusFacade;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * The scan module (service id 2) starts the antivirus engine as the service manager starts it
 * (onInitialize, then start); start makes the module's first quick scan, which runs on the
 * engine's own scanner thread and ends with the completion status the scan screen listens for.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickScanEngineTest {

    @Test
    public void moduleStartRunsAQuickScanToCompletion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device gives every install a native library folder and an APK folder, which the test
        // host leaves unset,
        ApplicationInfo info = app.getApplicationInfo();
        File installDir = new File(app.getFilesDir().getParentFile(), "install");
        info.nativeLibraryDir = new File(installDir, "lib").getPath();
        info.publicSourceDir = new File(installDir, "base.apk").getPath();

        // and a shared storage volume, which the scan walks for files.
        File sdcard = new File(installDir, "sdcard");
        sdcard.mkdirs();
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("primary", sdcard, "Internal storage", Process.myUserHandle(), "mounted")
                        .setIsPrimary(true).setIsEmulated(true).build());

        // WorkManager starts through androidx.startup on a device; the test host does not run it.
        WorkManager.initialize(app, new Configuration.Builder().build());

        ScanService service = new ScanService();
        service.onInitialize();
        // The engine set-up (engine files, its database, the scanner's configuration) runs on its
        // own thread: wait for its database, the last step but one.
        waitFor(() -> app.getDatabasePath("antivirusSdk.db").exists());
        Thread.sleep(500);

        // The module's start makes its first quick scan (doStart2); the scan's end reaches the
        // program's event bus as status 5 of event 10, which the scan screen listens to.
        final List<Integer> codes = new ArrayList<>();
        AppController.getInstance().addNotifier(10, (type, data) -> {
            if (data instanceof StatusResult2) {
                synchronized (codes) {
                    codes.add(((StatusResult2) data).getCode());
                }
            }
            return 3;
        }, 0);
        service.start();
        waitFor(() -> {
            synchronized (codes) {
                return codes.contains(5);
            }
        });

        assertTrue(codes.contains(2));
        waitFor(() -> AntivirusFacade.getEngineStatus() == 10);
        // The engine stand-in holds no signatures: the device's apps come out clean.
        assertEquals(0, ScanController.getScanResultCount(1));
    }

    private interface Condition {
        boolean holds();
    }

    private static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }
}
