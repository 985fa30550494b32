package com.bratavio.sdk.fileevent;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The real-time scan's file watch: a file created on storage reaches the monitor's callback as event 23. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FileSystemObserverServiceTest {
    @After
    public void cleanUp() {
        FileMonitorManager.callback = null;
        if (FileSystemObserverService.externalObserver != null) FileSystemObserverService.externalObserver.stopWatching();
    }

    @Test
    public void aNewFileOnStorageIsReportedAsCreated() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        new File(storage, "Download").mkdirs();
        CountDownLatch created = new CountDownLatch(1);
        FileMonitorManager.callback = (code, path) -> {
            if (code == 23 && path.contains("/Download/new")) created.countDown();
        };
        Robolectric.buildService(FileSystemObserverService.class).create().startCommand(0, 1);
        // The watches start on a background thread: keep creating files until one is seen.
        for (int i = 0; i < 50 && created.getCount() > 0; i++) {
            new File(storage, "Download/new" + i + ".apk").createNewFile();
            created.await(200, TimeUnit.MILLISECONDS);
        }
        assertTrue(created.getCount() == 0);
    }
}
