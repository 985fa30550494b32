package com.bratavio.sdk.antivirus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.bratavio.core.EnginePathProvider;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The host's part of the scan engine's start: the native library dir a device gives the app and the
 * shipped signature file, before the launcher's first start loads the engine.
 */
public final class EngineTestHost {
    private EngineTestHost() {
    }

    public static void start(Application app) throws Exception {
        File lib = new File(app.getFilesDir().getParentFile(), "lib");
        lib.mkdirs();
        app.getApplicationInfo().nativeLibraryDir = lib.getPath();
        File engine = new File(EnginePathProvider.getInternalAppFilePath(app, "engine"));
        engine.mkdirs();
        Files.copy(new File("src/main/assets/engine/signatures.dat").toPath(), new File(engine, "signatures.dat").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // The launcher's first start registers the service modules, the scan module's engine load among them.
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Field initializing = AntivirusController.class.getDeclaredField("initializing");
        initializing.setAccessible(true);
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
