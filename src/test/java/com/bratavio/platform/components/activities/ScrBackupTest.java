package com.bratavio.platform.components.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.widget.Spinner;

import com.bratavio.core.AppController;
import com.bratavio.platform.R;
import com.bratavio.platform.components.services.BackupService;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Backup settings: switching automatic backup on starts BackupService; a schedule picked while on sets the backup job. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScrBackupTest {

    private static JobScheduler jobs() {
        return (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    @After
    public void tearDown() {
        AppController.getInstance().disableProtection(7);
        jobs().cancelAll();
        RuntimeEnvironment.getApplication().getSharedPreferences("backup_schedule", Context.MODE_PRIVATE).edit().clear().commit();
    }

    @Test
    public void scheduleIsSetOnlyWhileAutomaticBackupIsOn() {
        // The launcher's first start registers the service modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        ScrBackup screen = Robolectric.buildActivity(ScrBackup.class).setup().get();
        Spinner schedule = screen.findViewById(R.id.settingTimeSpinner);
        schedule.getOnItemSelectedListener().onItemSelected(schedule, null, 3, 3);
        assertNull(jobs().getPendingJob(7));

        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        screen.findViewById(R.id.custom_list_item_enable_disable_backup).performClick();
        assertEquals(BackupService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        schedule.getOnItemSelectedListener().onItemSelected(schedule, null, 2, 2);
        assertEquals(15L * 24 * 60 * 60 * 1000, jobs().getPendingJob(7).getIntervalMillis());
    }
}
