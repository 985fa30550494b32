package com.bratavio.mdrs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.bratavio.core.AppController;
import com.bratavio.core.backup.SettingsStore;
import com.bratavio.platform.backup.services.BackupGcmTaskService;
import com.bratavio.platform.backup.services.BackupJobSchedulerService;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;
import com.google.android.gms.gcm.TaskParams;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Scheduled backup: the job the schedule sets, what a run keeps, and the unpaid install's GCM task. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BackupManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        SettingsStore.getInstance().set(0, true);
        BackupManager.getInstance().reschedule(0);
        AppController.getInstance().disableProtection(7);
    }

    @Test
    public void scheduleSetsTheBackupJobAndARunKeepsTheChosenSlots() {
        // The launcher's first start registers the service modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        BackupManager.getInstance().reschedule(DeviceUtils.getBackupSchedule(context));
        List<JobInfo> jobs = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(BackupJobSchedulerService.class.getName(), jobs.get(0).getService().getClassName());
        assertEquals(7L * 24 * 60 * 60 * 1000, jobs.get(0).getIntervalMillis());

        SettingsStore.getInstance().set(0, false);
        BackupManager.runScheduledBackup(jobs.get(0).getId());
        File dir = BackupManager.getBackupDir(context);
        assertFalse(dir.exists());
        AppController.getInstance().enableProtection(7);
        BackupManager.runScheduledBackup(jobs.get(0).getId());
        assertTrue(new File(dir, "sms.json").exists());
        assertFalse(new File(dir, "calendar.json").exists());

        BackupManager.getInstance().reschedule(0);
        assertTrue(((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().isEmpty());
    }

    @Test
    public void gcmTaskBacksUpNothingOnAnUnpaidInstall() throws Exception {
        Robolectric.buildService(BackupGcmTaskService.class).create().get().onRunTask(new TaskParams("7"));
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(BackupManager.getBackupDir(context).exists());
    }
}
