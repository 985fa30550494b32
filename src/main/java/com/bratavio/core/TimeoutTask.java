/*
 * Gates a listener's proceed call on the config's load mode. When the LOAD_TIMEOUT_ENABLED flag is
 * on and loadMode is 2, start calls proceed at once for a zero timeout. Otherwise it passes
 * resultFuture, a TimeoutCallback and the executor to y7.lijlij1lijlijll1j, and schedules a task
 * that hands TRUE to the future after timeoutMillis. onAdEvent hands the future an Exception and
 * cancel hands it TRUE, each first cancelling the scheduled task. They and the scheduled task lock
 * this object and skip their work once the future is done. For loadModes 0 and 1, onAdFailedToLoad
 * calls proceed instead.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.l8;
import com.google.android.gms.internal.ads.y7;
import com.google.android.gms.internal.ads.zzaws;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutTask implements DataEvent, ItemTwo, AdEventListener2, AdEventListener4 {
    final Response listener;
    private final AdConfig3 config;
    private final Executor executor;
    private final ScheduledExecutorService scheduler;
    private final l8<Boolean> resultFuture = l8.jillijjlililijill();
    private ScheduledFuture<?> timeoutFuture;

    public TimeoutTask(Response response, AdConfig3 adConfig, ScheduledExecutorService scheduledExecutorService, Executor executor) {
        this.listener = response;
        this.config = adConfig;
        this.scheduler = scheduledExecutorService;
        this.executor = executor;
    }

    @Override 
    public final void start() {
        if (AdsComponents.getInstance().getValue(ConfigKeys.LOAD_TIMEOUT_ENABLED).booleanValue() && this.config.loadMode == 2) {
            if (this.config.timeoutMillis == 0) {
                this.listener.proceed();
            } else {
                y7.lijlij1lijlijll1j(this.resultFuture, new TimeoutCallback(this), this.executor);
                // Completes the result once the configured time has passed.
                this.timeoutFuture = this.scheduler.schedule(() -> {
                    synchronized (this) {
                        if (this.resultFuture.isDone()) {
                            return;
                        }
                        this.resultFuture.liijijiljljljilij(Boolean.TRUE);
                    }
                }, this.config.timeoutMillis, TimeUnit.MILLISECONDS);
            }
        }
    }

    @Override
    public final synchronized void onAdEvent(com.google.android.gms.internal.ads.wm event) {
        if (this.resultFuture.isDone()) {
            return;
        }
        Future future = this.timeoutFuture;
        if (future != null) {
            // cancel(true) may interrupt the timeout task if it has started, but that task waits
            // for this lock and then checks isDone before acting.
            future.cancel(true);
        }
        this.resultFuture.lijlijlliijijilij(new Exception());
    }

    @Override
    public final synchronized void cancel() {
        if (!this.resultFuture.isDone()) {
            Future future = this.timeoutFuture;
            if (future != null) {
                future.cancel(true);
            }
            this.resultFuture.liijijiljljljilij(Boolean.TRUE);
        }
    }

    @Override
    public final void onAdFailedToLoad() {
        int i = this.config.loadMode;
        // loadMode 2 returns here without proceeding, as does any value other than 0 or 1.
        if (!(i == 0 || i == 1)) {
            return;
        }
        this.listener.proceed();
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdCompleted() {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onRewarded(zzaws rewardItem, String str, String str2) {
    }
}
