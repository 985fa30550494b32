/*
 * Decides once whether the ad-shield reporter is enabled. It reads a config flag, creates the
 * reporter service when the flag is set, stores the outcome on the owner and opens a shared latch
 * for threads waiting on that outcome.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y5;

final class AdShieldInitializer implements Runnable {
    final ErrorReporter2 owner;

    @Override
    public final void run() {
        if (this.owner.enabled != null) {
            return;
        }
        // Checks again under the lock, because another thread may have finished setting the flag
        // while this one waited to enter.
        synchronized (ErrorReporter2.initLatch) {
            if (this.owner.enabled != null) {
                return;
            }
            boolean booleanValue = false;
            try {
                booleanValue = ConfigKeys.adShieldEnabled.getValue().booleanValue();
            } catch (IllegalStateException ignored) {
                // a config that cannot be read counts as disabled
            }
            if (booleanValue) {
                try {
                    ErrorReporter2.reporterService = new y5(this.owner.app.context, "ADSHIELD", null);
                } catch (Throwable ignored) {
                    // A failure to create the service turns the result into disabled. The flag is
                    // still set and the latch still opens, so waiters never block on a failed
                    // start.
                    booleanValue = false;
                }
            }
            this.owner.enabled = Boolean.valueOf(booleanValue);
            ErrorReporter2.initLatch.open();
        }
    }

    AdShieldInitializer(ErrorReporter2 errorReporter2) {
        this.owner = errorReporter2;
    }
}
