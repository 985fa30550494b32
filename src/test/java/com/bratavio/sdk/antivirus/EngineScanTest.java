package com.bratavio.sdk.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.bratavio.core.AppController;
import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.ScanController;
import com.bratavio.core.ServiceLifecycle;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * The scan engine's signature matcher: the scan module's SDK start loads the signature file, and an
 * SD card scan finds the EICAR test file and lists it as a threat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EngineScanTest {
    /** The EICAR anti-malware test file (68 ASCII bytes). */
    private static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    private final Application app = RuntimeEnvironment.getApplication();

    private static boolean initializing() throws Exception {
        Field f = AntivirusController.class.getDeclaredField("initializing");
        f.setAccessible(true);
        return f.getBoolean(null);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void startEngine() throws Exception {
        // The launcher's first start registers the service modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // Robolectric gives the app no native library dir, so the SDK's init thread at the start died
        // copying the engine and left its busy flag set: give the app the dir a device has and let
        // the scan module start the SDK again.
        File lib = new File(app.getFilesDir().getParentFile(), "lib");
        lib.mkdirs();
        app.getApplicationInfo().nativeLibraryDir = lib.getPath();
        Field f = AntivirusController.class.getDeclaredField("initializing");
        f.setAccessible(true);
        f.setBoolean(null, false);
        // The signature file ships as the engine asset engine/signatures.dat, which EngineDownloader
        // copies into the engine path; the build hands Robolectric no assets, so it is put there.
        File engine = new File(EnginePathProvider.getInternalAppFilePath(app, "engine"));
        engine.mkdirs();
        Files.copy(new File("src/main/assets/engine/signatures.dat").toPath(), new File(engine, "signatures.dat").toPath(),
                StandardCopyOption.REPLACE_EXISTING);

        ((ServiceLifecycle) AppController.getInstance().getDataManager().getEntry(2)).onInitialize();
        // Done once the new init thread has configured the scanner and cleared its flag (the flag
        // alone is still clear before that thread runs).
        Field local = AntivirusScanner.class.getDeclaredField("localEngineEnabled");
        local.setAccessible(true);
        waitFor(() -> { try { return local.getBoolean(AntivirusScanner.getInstance()) && !initializing(); } catch (Exception e) { return true; } });
        // The module's start first has the SDK load its definitions.
        AntivirusFacade.updateDefinitions();
    }

    @Test
    public void eicarFileOnTheCardIsDetectedAndListed() throws Exception {
        assertEquals("1.0", AntivirusController.getVdbVersion());
        File card = new File(Environment.getExternalStorageDirectory(), "Download");
        card.mkdirs();
        File eicar = new File(card, "eicar.com");
        File clean = new File(card, "notes.txt");
        try (FileOutputStream out = new FileOutputStream(eicar)) {
            out.write(EICAR.getBytes(StandardCharsets.US_ASCII));
        }
        try (FileOutputStream out = new FileOutputStream(clean)) {
            out.write("nothing to see".getBytes(StandardCharsets.US_ASCII));
        }

        // An inserted card is scanned as a custom folder scan.
        ScanController.onScanEvent(card.getPath());
        waitFor(() -> AntivirusFacade.getEngineStatus() == 10 && ScanController.getScanResultCount(0) > 0);

        List<?> threats = ScanController.getScanResults(0);
        assertEquals(1, threats.size());
        ThreatEntry threat = (ThreatEntry) threats.get(0);
        assertEquals("EICAR-Test-File", threat.getVirusName());
        assertEquals(eicar.getPath(), threat.getLocation());
        assertEquals("1.0", threat.getVirusDbVersion());
        // The engine cannot repair a whole-file match: the scan's action removed the file.
        assertFalse(eicar.exists());
        assertTrue(clean.exists());
    }

    @Test
    public void aBackgroundScanQueuedBehindAnotherStillRuns() throws Exception {
        File[] eicars = new File[2];
        String[] dirs = { "Download", "Music" };
        for (int i = 0; i < 2; i++) {
            File dir = new File(Environment.getExternalStorageDirectory(), dirs[i]);
            dir.mkdirs();
            eicars[i] = new File(dir, "eicar.com");
            try (FileOutputStream out = new FileOutputStream(eicars[i])) {
                out.write(EICAR.getBytes(StandardCharsets.US_ASCII));
            }
        }

        // The second request waits in the queue and starts when the first scan ends.
        AntivirusFacade.scanPaths(4, 0, true, eicars[0].getParent());
        AntivirusFacade.scanPaths(4, 0, true, eicars[1].getParent());
        waitFor(() -> !eicars[0].exists() && !eicars[1].exists());

        assertFalse(eicars[0].exists());
        assertFalse(eicars[1].exists());
    }
}
