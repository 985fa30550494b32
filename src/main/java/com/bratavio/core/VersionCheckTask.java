/*
 * Performs one attempt to load version info for the app's own package, waiting longer before each
 * later attempt. It stores the result, possibly null, in the owner's mVersionResult. If the result
 * is unusable, it asks the owner to schedule the next attempt.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.internal.ads.q3;

final class VersionCheckTask implements Runnable {
    final TaskContext owner;
    final int attempt;

    @Override
    public final void run() {
        TaskContext owner = this.owner;
        int attempt = this.attempt;
        if (attempt > 0) {
            try {
                // Linear backoff: attempt 0 runs at once and attempt 3 waits 3000 ms. An
                // interruption only cuts the wait short.
                Thread.sleep(attempt * 1000);
            } catch (InterruptedException e) {
            }
        }

        q3 versionInfo;
        try {
            PackageInfo pi = owner.context.getPackageManager().getPackageInfo(owner.context.getPackageName(), 0);
            Context context = owner.context;
            versionInfo = VersionInfoLoader.load(context,
                    context.getPackageName(), Integer.toString(pi.versionCode));
        } catch (Throwable th) {
            // Any failure, including a missing package, becomes null, which counts as unusable and
            // triggers a retry.
            versionInfo = null;
        }

        // Store result in the owner
        this.owner.mVersionResult = versionInfo;

        // Retry, up to the fourth attempt, while no usable result is available
        if (this.attempt < 4 && (versionInfo == null || !versionInfo.n()
                || versionInfo.B().equals("0000000000000000000000000000000000000000000000000000000000000000")
                || !versionInfo.F()
                || !versionInfo.G().iljilijlililijlij() || versionInfo.G().lijiljiiljilijiji() == -2L)) {
            // Each attempt schedules only attempt + 1, and attempt 4 schedules none, so a chain
            // begun at 0 runs at most five times.
            this.owner.scheduleAttempt(this.attempt + 1, true);
        }
    }

    VersionCheckTask(TaskContext owner, int i, boolean z) {
        this.owner = owner;
        this.attempt = i;
    }
}
