package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bratavio.platform.R;
import com.bratavio.platform.backup.BackupController;
import com.bratavio.platform.backup.BackupSchedule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The backup screen (ScrBackupRestore) on this unpaid, unregistered install. ScrTools' backup row
 * asks to register first (the gate LegacySettingsAndToolsTest checks), so the screen is opened by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BackupRestoreTest {

    @After
    public void tearDown() {
        RuntimeEnvironment.getApplication().getSharedPreferences("backup_schedule", Context.MODE_PRIVATE).edit().clear().commit();
        BackupController.reset();
    }

    @Test
    public void firstOpenCountsItemsAndBackupNowIsRefusedUnregistered() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Context app = RuntimeEnvironment.getApplication();
        // Opened by name, as ScrTools and the classic dashboard open it.
        ScrBackupRestore screen = Robolectric.buildActivity(ScrBackupRestore.class,
                new Intent().setClassName(app, "com.bratavio.platform.components.activities.ScrBackupRestore")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first open syncs the item counts; with no backup the first-time layout shows.
        assertNotEquals(-1, BackupSchedule.getLastSyncTime());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.backup_first_time).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.backup_existing_layout).getVisibility());

        screen.findViewById(R.id.btnBackupNow2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.lbl_register_to_access_feature), ShadowToast.getTextOfLatestToast());
        assertEquals(0, BackupSchedule.getLastBackupTime());
        assertFalse(BackupSchedule.hasStoredCounts());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.backup_first_time).getVisibility());
    }
}
