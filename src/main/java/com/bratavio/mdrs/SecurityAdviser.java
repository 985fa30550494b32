package com.bratavio.mdrs;

import android.app.KeyguardManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import com.bratavio.core.AppController;
import com.bratavio.core.Logger2;
import com.bratavio.platform.securityadviser.services.SecurityAdviserJobSchedulerService;

import java.util.ArrayList;
import java.util.List;

/**
 * The security adviser's checks of the device settings (job 602). Findings go to the message
 * center as a status message and mark the adviser's advice as unread.
 */
public final class SecurityAdviser {
    static final int JOB_ID = 602;
    private static final long INTERVAL = 24L * 60 * 60 * 1000;

    private SecurityAdviser() {
    }

    /** Schedules the daily checks, unless they are already scheduled (that would restart the day). */
    public static void initialize() {
        Context context = AppController.getAppContext();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null || scheduler.getPendingJob(JOB_ID) != null) {
            return;
        }
        scheduler.schedule(new JobInfo.Builder(JOB_ID,
                new ComponentName(context, SecurityAdviserJobSchedulerService.class))
                .setPeriodic(INTERVAL).setPersisted(false).build());
    }

    public static void runChecks() {
        Context context = AppController.getAppContext();
        List<Integer> findings = findIssues(context);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("SECURITY ADVISER", 1, "SecurityAdviser : runChecks() findings=" + findings.size());
        }
        if (!findings.isEmpty()) {
            SecurityState.setEnabled(true);
            MessageCenterManager.getInstance().register(context, new StatusMessage().build());
        }
    }

    /** String ids of the advice that applies now: no screen lock, USB debugging on. */
    static List<Integer> findIssues(Context context) {
        List<Integer> findings = new ArrayList<>();
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguard != null && !keyguard.isDeviceSecure()) {
            findings.add(R.string.security_adviser_no_screen_lock);
        }
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1) {
            findings.add(R.string.security_adviser_usb_debugging);
        }
        return findings;
    }
}
