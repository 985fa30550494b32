package com.bratavio.sdk.antivirus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bratavio.core.AppController;
import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.ServiceLifecycle;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The host's part of the scan engine's start, as EngineScanTest does it: the native library dir a
 * device gives the app and the shipped signature file, then the scan module's SDK start runs again.
 */
public final class EngineTestHost {
    private EngineTestHost() {
    }

    public static void start(Application app) throws Exception {
        // The launcher's first start registers the service modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        File lib = new File(app.getFilesDir().getParentFile(), "lib");
        lib.mkdirs();
        app.getApplicationInfo().nativeLibraryDir = lib.getPath();
        Field initializing = AntivirusController.class.getDeclaredField("initializing");
        initializing.setAccessible(true);
        initializing.setBoolean(null, false);
        File engine = new File(EnginePathProvider.getInternalAppFilePath(app, "engine"));
        engine.mkdirs();
        Files.copy(new File("src/main/assets/engine/signatures.dat").toPath(), new File(engine, "signatures.dat").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        ((ServiceLifecycle) AppController.getInstance().getDataManager().getEntry(2)).onInitialize();
        Field local = AntivirusScanner.class.getDeclaredField("localEngineEnabled");
        local.setAccessible(true);
        for (int i = 0; i < 200; i++) {
            if (local.getBoolean(AntivirusScanner.getInstance()) && !initializing.getBoolean(null)) break;
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AntivirusFacade.updateDefinitions();
    }
}
