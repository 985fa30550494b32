package com.bratavio.platform.license.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.Context;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;

import com.bratavio.core.PreferenceStore;
import com.bratavio.core.PromoCardHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The promo-card job (801) that the licence code schedules on RegistrationJobService. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RegistrationJobServiceTest {
    private static final String KEY = "PREF_SHOW_USER_DETAILS_TIME";
    private final Application app = RuntimeEnvironment.getApplication();
    private final JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);

    @After
    public void clear() {
        PreferenceStore.removeKey(app, "Mobsec", KEY);
        scheduler.cancelAll();
    }

    private static JobParameters job(int id) {
        return ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, id), ClassParameter.from(PersistableBundle.class, new PersistableBundle()),
                ClassParameter.from(Bundle.class, Bundle.EMPTY), ClassParameter.from(ClipData.class, null),
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null),
                ClassParameter.from(Network.class, null));
    }

    @Test
    public void aPendingPromoCardIsScheduledAndItsJobClearsIt() throws Exception {
        shadowOf(app).grantPermissions("android.permission.RECEIVE_BOOT_COMPLETED");
        PreferenceStore.putLong2(app, "Mobsec", KEY, System.currentTimeMillis() + 3_600_000L);
        PromoCardHelper.schedulePromoCardIfPending();
        JobInfo info = scheduler.getPendingJob(801);
        assertEquals(RegistrationJobService.class.getName(), info.getService().getClassName());

        assertTrue(Robolectric.setupService(RegistrationJobService.class).onStartJob(job(801)));
        for (int i = 0; i < 100 && scheduler.getPendingJob(801) != null; i++) {
            Thread.sleep(50);
        }
        assertEquals(null, scheduler.getPendingJob(801));
        assertEquals(-1L, (long) PreferenceStore.getLong2(app, "Mobsec", KEY, -1L));
    }

    @Test
    public void aPromoTimeAlreadyPassedDropsTheCardWithoutAJob() {
        PreferenceStore.putLong2(app, "Mobsec", KEY, System.currentTimeMillis() - 1000L);
        PromoCardHelper.schedulePromoCardIfPending();
        assertEquals(null, scheduler.getPendingJob(801));
        assertEquals(-1L, (long) PreferenceStore.getLong2(app, "Mobsec", KEY, -1L));
    }
}
