package com.bratavio.core;

import com.google.android.gms.internal.ads.zzawp;

public final class ErrorForwarder implements ThreatEventListener {
    private final String adUnitId;
    private final ThreatEvent fallbackError;

    private final ListenerBroadcaster delegate;
    private final String placement;

    /**
     * A configured fallbackError overrides the incoming one. With neither, the reward uses "" and
     * count 1.
     */
    @Override
    public final void onEvent(ThreatEvent error) {
        if (this.fallbackError != null) {
            error = this.fallbackError;
        }
        zzawp reward = new zzawp(error != null ? error.url : "", error != null ? error.count : 1);
        this.delegate.fireReward(reward, this.adUnitId, this.placement);
    }

    @Override
    public final void onStarted() {
        this.delegate.fireStarted();
    }

    @Override
    public final void onStopped() {
        this.delegate.fireStopped();
    }

    /**
     * Config values are copied once; later changes to config are not seen.
     */
    public ErrorForwarder(ListenerBroadcaster broadcaster, AdConfig3 config) {
        this.delegate = broadcaster;
        this.fallbackError = config.fallbackError;
        this.adUnitId = config.adUnitId;
        this.placement = config.placement;
    }
}
