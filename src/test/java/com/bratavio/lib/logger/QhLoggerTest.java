package com.bratavio.lib.logger;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.bratavio.core.BackgroundHandler;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Entries logged with their own log settings reach their file on the background looper. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QhLoggerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void deInit() {
        QhLogger.getInstance().deInit();
    }

    /** Settings without a path write to the default "log" directory, as init() does for its own. */
    @Test
    public void anEntryWithoutAPathGoesToTheDefaultLogDirectory() throws Exception {
        QhLogger.getInstance().init(app, false, true);
        QhLogInfo info = new QhLogInfo();
        info.isLogEnabled = true;
        info.logFileName = "Parental";
        info.maxAllowedLogFileSize = QhLogger.DEFAULT_LOG_FILE_SIZE_LIMIT;
        info.errorEnabled = true;
        QhErrorLog.addEntry(info, "PC", QhErrorLog.ERROR, "profile sync failed");
        shadowOf(BackgroundHandler.getInstance().getLooper()).idle();

        File log = new File(app.getFilesDir().getParent(), "log/Parental.log");
        assertTrue(log.exists());
        assertTrue(new String(Files.readAllBytes(log.toPath())).contains("profile sync failed"));
    }
}
