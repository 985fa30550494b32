package com.bratavio.platform.securityadviser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import com.bratavio.platform.securityadviser.services.SecurityAdviserJobSchedulerService;
import com.bratavio.platform.services.MobsecService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The program's own service, started at each start, schedules the adviser's daily checks. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SecurityAdviserScheduleTest {
    @Test
    public void theStartSchedulesTask602ForTheJobService() {
        Context context = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Robolectric.buildService(MobsecService.class).create().destroy();
        JobInfo job = scheduler.getPendingJob(602);
        assertNotNull(job);
        assertEquals(SecurityAdviserJobSchedulerService.class.getName(), job.getService().getClassName());
    }
}
