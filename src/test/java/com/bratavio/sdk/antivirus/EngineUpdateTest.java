package com.bratavio.sdk.antivirus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bratavio.core.AppController;
import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.ServiceLifecycle;
import com.bratavio.stubs.update.UpdateStubServer;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The virus definition update: the update module's start runs the engine update against the update
 * server (the stub, pointed at by bratavio.update.urls); a newer signature file is installed, one of
 * the installed version is not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EngineUpdateTest {
    private static final File SHIPPED = new File("src/main/assets/engine/signatures.dat");
    private final Application app = RuntimeEnvironment.getApplication();
    private UpdateStubServer stub;

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void startEngine() throws Exception {
        // The launcher's first start registers the service modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // As in EngineScanTest: Robolectric gives no native library dir and no assets, so the scan
        // module's SDK start gets both and runs again, with the shipped signature file (1.0) in place.
        File lib = new File(app.getFilesDir().getParentFile(), "lib");
        lib.mkdirs();
        app.getApplicationInfo().nativeLibraryDir = lib.getPath();
        Field f = AntivirusController.class.getDeclaredField("initializing");
        f.setAccessible(true);
        f.setBoolean(null, false);
        File engine = new File(EnginePathProvider.getInternalAppFilePath(app, "engine"));
        engine.mkdirs();
        Files.copy(SHIPPED.toPath(), new File(engine, "signatures.dat").toPath(), StandardCopyOption.REPLACE_EXISTING);
        Field local = AntivirusScanner.class.getDeclaredField("localEngineEnabled");
        local.setAccessible(true);
        local.setBoolean(AntivirusScanner.getInstance(), false);
        ((ServiceLifecycle) AppController.getInstance().getDataManager().getEntry(2)).onInitialize();
        waitFor(() -> { try { return local.getBoolean(AntivirusScanner.getInstance()) && !f.getBoolean(null); } catch (Exception e) { return true; } });
        AntivirusFacade.updateDefinitions();
        assertEquals("1.0", AntivirusFacade.getCoreComponent().version);
        waitFor(() -> !AntivirusController.isUpdateAvailable());
    }

    @After
    public void tearDown() {
        System.clearProperty("bratavio.update.urls");
        if (stub != null) {
            stub.stop();
        }
    }

    /** Starts the update module against a server holding the files of dir; the run's broadcast status. */
    private int updateFrom(File dir) throws Exception {
        stub = UpdateStubServer.start(dir);
        System.setProperty("bratavio.update.urls", stub.url());
        final int[] status = {-1};
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                status[0] = intent.getIntExtra("updateStatus", -1);
            }
        };
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver,
                new IntentFilter("com.bratavio.sdk.antivirus.ACTION_ENGINE_UPDATED"));
        try {
            ((ServiceLifecycle) AppController.getInstance().getDataManager().getEntry(11)).onInitialize();
            waitFor(() -> status[0] != -1);
        } finally {
            LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        }
        // The engine's next load (the scan module's start) reads the installed database.
        AntivirusFacade.updateDefinitions();
        return status[0];
    }

    @Test
    public void newerSignaturesAreInstalled() throws Exception {
        assertEquals(1, updateFrom(UpdateStubServer.DEFAULT_DIR));
        assertEquals("1.1", AntivirusFacade.getCoreComponent().version);
    }

    @Test
    public void sameVersionOnTheServerIsUpToDate() throws Exception {
        File dir = new File(app.getCacheDir(), "server");
        dir.mkdirs();
        Files.copy(SHIPPED.toPath(), new File(dir, "signatures.dat").toPath(), StandardCopyOption.REPLACE_EXISTING);
        assertEquals(3, updateFrom(dir));
        assertEquals("1.0", AntivirusFacade.getCoreComponent().version);
    }

    /** The update screen's worker (ScrUpdate's UpdateRunnable) waits on awaitUpdate for the result. */
    @Test
    public void updateScreensWorkerInstallsTheNewerSignatures() throws Exception {
        stub = UpdateStubServer.start(UpdateStubServer.DEFAULT_DIR);
        System.setProperty("bratavio.update.urls", stub.url());
        com.bratavio.core.engine.UpdateManager update = com.bratavio.core.engine.UpdateManager.getInstance();
        Thread worker = new Thread(update::awaitUpdate);
        worker.start();
        waitFor(() -> !worker.isAlive());
        assertEquals(1, update.getResult().getResult());
        AntivirusFacade.updateDefinitions();
        assertEquals("1.1", AntivirusFacade.getCoreComponent().version);
    }
}
