package com.bratavio.platform.optimization.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.job.JobParameters;
import android.content.ClipData;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;

import com.bratavio.core.R;
import com.bratavio.platform.mobile.data.DashboardStatus;
import com.bratavio.platform.mobile.database.DashboardDatabaseHelper;
import com.bratavio.platform.phoneboost.ui.PhoneBoostResultTest;
import com.bratavio.platform.mobile.ui.onboarding.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The "optimize now" job (id 382): background apps other than this one are killed, and a card tells the memory freed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = PhoneBoostResultTest.FreeingActivityManager.class)
public class OptimizeJobSchedulerServiceTest {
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
    public void theOptimizeJobKillsAnotherInstalledAppInTheBackground() throws Exception {
        // The launcher's first start registers the service modules (Main leaves a first load to it).
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.game";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        shadowOf(app.getPackageManager()).installPackage(other);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 1024L << 20;
        shadowOf(am).setMemoryInfo(memory);

        assertTrue(Robolectric.setupService(OptimizeJobSchedulerService.class).onStartJob(job(382)));
        for (int i = 0; i < 100 && !"org.example.game".equals(shadowOf(am).getBackgroundPackage()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("org.example.game", shadowOf(am).getBackgroundPackage());
        // The card reads the 150 MB freed in megabytes.
        String title = null;
        for (int i = 0; i < 100 && title == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (DashboardStatus card : DashboardDatabaseHelper.getInstance(app).getAppDatabase().dashboardStatusDao().getAll()) {
                if ("com.bratavio.platform.MemeoryBoost".equals(card.getIdentifier())) title = card.getTitle();
            }
        }
        assertEquals(app.getString(R.string.title_optimize_notif_memory_boosted, "150.0 " + app.getString(R.string.lbl_mb_in_use)), title);
    }
}
