/*
 * Repeats a PeriodicTask's onTick every 250 ms on a shared Handler while its flag is clear. stop
 * clears the flag and schedules the loop. start sets the flag, which ends the loop at its next
 * run, and ticks once directly.
 */
package com.bratavio.core;

import android.os.Handler;

import com.google.android.gms.ads.internal.util.jjiillljjliiiiiji;

final class PeriodicPoster implements Runnable {
    private final PeriodicTask task;
    private boolean stopped = false;

    private final void schedulePost() {
        Handler handler = jjiillljjliiiiiji.ijijijljiijijliil;
        // Removing first keeps at most one post pending.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 250L);
    }

    public final void start() {
        this.stopped = true;
        this.task.onTick();
    }

    public final void stop() {
        this.stopped = false;
        schedulePost();
    }

    @Override
    public final void run() {
        if (!this.stopped) {
            this.task.onTick();
            schedulePost();
        }
    }

    PeriodicPoster(PeriodicTask task) {
        this.task = task;
    }
}
