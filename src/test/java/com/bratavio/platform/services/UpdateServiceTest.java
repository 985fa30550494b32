package com.bratavio.platform.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bratavio.core.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The update module (service id 11): once started it listens for the engine's "definitions
 * updated" broadcast and records the update status the engine reports.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    @Test
    public void engineUpdateBroadcastIsRecordedWhileStarted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UpdateService service = new UpdateService();
        service.start();

        Intent updated = new Intent("com.bratavio.sdk.antivirus.ACTION_ENGINE_UPDATED").putExtra("updateStatus", 1);
        LocalBroadcastManager.getInstance(app).sendBroadcast(updated);
        shadowOf(Looper.getMainLooper()).idle();

        long end = System.currentTimeMillis() + 30_000;
        while (status(app) != 1 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertEquals(1, status(app));
    }

    private static int status(Application app) {
        return PreferenceStore.getInteger(app, "PREF_ANTIVIRUS", "PREF_UPDATE_STATUS", -1);
    }
}
