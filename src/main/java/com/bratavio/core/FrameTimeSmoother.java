/*
 * Smooths frame presentation times and snaps them to display vsync. The first frame after a reset
 * becomes a baseline. After six new frame indices, each time is predicted from the previous
 * smoothed time, and the raw time is used with a fresh baseline whenever the prediction drifts
 * over 20 ms. The result moves to the nearer vsync boundary, minus 80% of a refresh period.
 */
package com.bratavio.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.WindowManager;

@TargetApi(16)
public final class FrameTimeSmoother {
    private static final long MIN_FRAMES = 6;
    private final boolean isSupported;
    private long lastFrameIndex;
    private long lastOffset;
    private long lastSmoothedTime;
    private final VsyncSource vsync;
    private final long vsyncPeriod;
    private final long offset;
    private boolean isSynced = false;
    private long syncStartFrameTime = 0;
    private long frameCount = 0;
    private long syncStartTime = 0;

    private FrameTimeSmoother(double d) {
        // A refresh rate of -1 means no display was found; start and stop then do nothing and the
        // aligned time is returned without snapping.
        this.isSupported = d != -1.0;
        if (this.isSupported) {
            this.vsync = VsyncSource.getInstance();
            // For example 60 Hz gives 16,666,666 ns per refresh and an offset of 13,333,332 ns.
            this.vsyncPeriod = (long) (1.0E9d / d);
            // 80% of the vsync period
            this.offset = this.vsyncPeriod * 80L / 100L;
        } else {
            this.vsync = null;
            this.vsyncPeriod = -1L;
            this.offset = -1L;
        }
    }

    public FrameTimeSmoother(Context context) {
        this(getRefreshRate(context));
    }

    private boolean isJittered(long smoothedTime, long actualTime) {
        // Compares the elapsed time since the baseline on both clocks; a gap over 20,000,000 ns
        // counts as jitter.
        return Math.abs(actualTime - this.lastOffset - (smoothedTime - this.syncStartFrameTime)) > 20000000;
    }

    public final void stop() {
        // Forces the next smoothFrameTime call to start a new baseline.
        this.isSynced = false;
        if (this.isSupported) {
            this.vsync.stop();
        }
    }

    public final void start() {
        if (this.isSupported) {
            this.vsync.start();
        }
    }

    public final long smoothFrameTime(long frameIndex, long presentationTimeNs) {
        long jAlignFrameTime;
        long timeUs = frameIndex * 1000;
        long smoothedTimeNs = timeUs;
        if (this.isSynced) {
            // Repeated calls with the same frame index do not advance the count.
            if (frameIndex != this.lastFrameIndex) {
                this.frameCount++;
                this.syncStartTime = this.lastSmoothedTime;
            }
            // Below six frames the raw time is returned, and a jump only drops the baseline.
            if (this.frameCount < MIN_FRAMES) {
                if (isJittered(timeUs, presentationTimeNs)) {
                    this.isSynced = false;
                }
                jAlignFrameTime = presentationTimeNs;
            } else {
                long jPredict = this.syncStartTime + ((timeUs - this.syncStartFrameTime) / this.frameCount);
                if (!isJittered(jPredict, presentationTimeNs)) {
                    jAlignFrameTime = this.lastOffset + jPredict - this.syncStartFrameTime;
                    smoothedTimeNs = jPredict;
                } else {
                    this.isSynced = false;
                    jAlignFrameTime = presentationTimeNs;
                }
            }
        } else {
            jAlignFrameTime = presentationTimeNs;
        }
        // Reached on the first call, after stop, or after jitter: the current frame becomes the
        // new baseline and counting restarts from zero.
        if (!this.isSynced) {
            this.syncStartFrameTime = timeUs;
            this.lastOffset = presentationTimeNs;
            this.frameCount = 0L;
            this.isSynced = true;
        }
        this.lastFrameIndex = frameIndex;
        this.lastSmoothedTime = smoothedTimeNs;
        // With no vsync source or a zero value read from its period field, the aligned time is
        // returned without snapping or offset.
        if (this.vsync == null || this.vsync.period == 0) {
            return jAlignFrameTime;
        }
        // Snap to the nearest vsync boundary around the aligned time
        long sampledVsyncTime = this.vsync.period;
        long period = this.vsyncPeriod;
        // The value read from vsync.period is the anchor; with anchor 0, period 16,666,666 and
        // aligned 40,000,000 the boundaries are 33,333,332 and 49,999,998, the earlier is nearer
        // (ties also pick it), and subtracting 13,333,332 returns 20,000,000.
        long snappedAfter = sampledVsyncTime + (jAlignFrameTime - sampledVsyncTime) / period * period;
        long snappedBefore;
        if (jAlignFrameTime <= snappedAfter) {
            snappedBefore = snappedAfter - period;
        } else {
            snappedBefore = snappedAfter;
            snappedAfter = period + snappedAfter;
        }
        return (snappedAfter - jAlignFrameTime >= jAlignFrameTime - snappedBefore ? snappedBefore : snappedAfter) - this.offset;
    }

    private static double getRefreshRate(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        return windowManager.getDefaultDisplay() != null ? windowManager.getDefaultDisplay().getRefreshRate() : -1.0d;
    }
}
