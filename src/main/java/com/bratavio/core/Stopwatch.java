/*
 * Pausable elapsed-time counter: accumulatedMs holds time already counted, and while running, the
 * span since startedAt, read from SystemClock.elapsedRealtime, is added after conversion by the
 * current rate.
 */
package com.bratavio.core;

import android.os.SystemClock;

public final class Stopwatch implements Timer2 {
    private long accumulatedMs;
    private Scale rate = Scale.DEFAULT;
    private boolean running;
    private long startedAt;

    public final void setAccumulated(long accumulatedMs)
    {
        this.accumulatedMs = accumulatedMs;
        if(this.running) {
            // Restarting the span at the new base stops time already folded into accumulatedMs
            // from being counted twice.
            this.startedAt = SystemClock.elapsedRealtime();
        }
    }


    @Override
    public final Scale setRate(Scale timerScale)
    {
        if(this.running) {
            // Folding the running span first keeps the old rate for time before the change and
            // applies the new rate only from here on.
            this.setAccumulated(this.getElapsed());
        }

        this.rate = timerScale;
        return timerScale;
    }

    @Override
    public final Scale getRate() {
        throw null;
    }

    public final void start() {
        if (!this.running) {
            this.startedAt = SystemClock.elapsedRealtime();
            this.running = true;
        }
    }

    public final void stop() {
        if (this.running) {
            this.setAccumulated(this.getElapsed());
            this.running = false;
        }
    }

    @Override
    public final long getElapsed()
    {
        long accumulatedMs = this.accumulatedMs;
        if(this.running) {
            long elapsed = SystemClock.elapsedRealtime() - this.startedAt;
            Scale rate = this.rate;
            // Example: accumulated 100, started at 1000, now 1500: the 500 span goes through
            // msToUs when scaleX is 1, otherwise through rate.scale, and the result is added to
            // 100.
            accumulatedMs += rate.scaleX == 1.0F ? MediaUtil.msToUs(elapsed) : rate.scale(elapsed);
        }

        return accumulatedMs;
    }


    public final void copyFrom(Timer2 timer2) {
        this.setAccumulated(timer2.getElapsed());
        this.rate = timer2.getRate();
    }

}
