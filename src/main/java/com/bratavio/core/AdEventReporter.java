/*
 * Adapts one object to six callback interfaces and relays some of their events to a single AdItem:
 * ad events, finish, stop, ready, fetch and execute become reporting, finishing, stopping,
 * readiness, elapsed-time and send calls, while every other callback has an empty body. The
 * TimestampProvider is read only when a fetch callback arrives.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaws;

public final class AdEventReporter implements ReadyCallback, Finishable, CacheCallback, Worker2, DataEvent,
        FailureCallback {
    private final TimestampProvider config;
    private final AdItem reporter;

    @Override
    public final void onAdEvent(com.google.android.gms.internal.ads.yj event) {
        this.reporter.reportEvent();
    }

    @Override
    public final void onItemEvent(zzaws event, String key, String data) {}

    /**
     * Status text comes straight from the AdItem, so it reflects whatever the forwarded events
     * have done to it.
     */
    public final String getStatus() {
        return this.reporter.getStatusText();
    }

    public final void setListener(AdEvent listener) {
        this.reporter.setListener(listener);
    }

    @Override
    public final void onFinished() {
        this.reporter.finish();
    }

    @Override
    public final void onFetched(AdRequest6 event) {
        // Elapsed time is read from the provider at the moment of this callback; the event
        // argument itself is not inspected.
        this.reporter.reportElapsed(this.config.getElapsedTime());
    }

    @Override
    public final void execute() {
        this.reporter.send();
    }

    public AdEventReporter(TimestampProvider config, AdItem reporter) {
        this.config = config;
        this.reporter = reporter;
    }
    @Override
    public final void onAdOpened(com.google.android.gms.internal.ads.yj event) {}

    @Override
    public final void onStopped() {
        this.reporter.stop();
    }

    @Override
    public final void onReady() {
        // Readiness is only ever set to true here; nothing in this class sets it back to false.
        this.reporter.setReady(true);
    }

    @Override
    public final void onAdDismissed(ScanResultParcel event) {}

    @Override
    public final void onVisibilityChanged(boolean event) {}

    @Override
    public final void onMuteChanged(boolean event) {}

    @Override
    public final void onAdClosed() {}

    @Override
    public final void onVideoStarted() {}

    @Override
    public final void onAdLeftApplication() {}

    @Override
    public final void onAdShown() {}

    @Override
    public final void onVideoCompleted() {}

    @Override
    public final void onAdClicked(com.google.android.gms.internal.ads.yj event) {}
}
