/*
 * Fans ad lifecycle events out to six listener slots. Each slot is an AtomicReference that a
 * setter replaces and an event method reads. Every event method with a body first checks delegate:
 * when it is set, the call goes to that relay and this relay's own slots are not touched. A relay
 * made by forkWith, or given a delegate through setDelegate, therefore reports through its
 * parent's listeners. Without a delegate, each event hands the slots it concerns to
 * ListenerRefs.notifyIfSet with the action to run. start also tells the analytics client first.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzacd;
import com.google.android.gms.internal.ads.zztb;
import com.google.android.gms.internal.ads.zzte;
import com.google.android.gms.internal.ads.zztf;
import com.google.android.gms.internal.ads.zzti;

import java.util.concurrent.atomic.AtomicReference;

public final class AdListenerRelay implements ImpressionCallback, Refreshable3, Dispatcher, OnDataListener, AdEventListener {
    private final AtomicReference<zzte> adListener = new AtomicReference<>();
    private final AtomicReference<Refreshable3> adEventListener = new AtomicReference<>();
    private final AtomicReference<OnDataListener> rewardedListener = new AtomicReference<>();
    private final AtomicReference<zzacd> nativeListener = new AtomicReference<>();
    private final AtomicReference<zztf> mediaListener = new AtomicReference<>();
    private final AtomicReference<zzti> fullScreenListener = new AtomicReference<>();
    /**
     * Shared with every relay made by forkWith, so a parent and its children report to the same
     * analytics client.
     */
    private final AnalyticsClient connector;
    // When set, events are forwarded to this relay instead of the local listeners.
    private AdListenerRelay delegate = null;

    public AdListenerRelay(AnalyticsClient analyticsClient) {
        this.connector = analyticsClient;
    }

    /**
     * Every event method with a body forwards to parent while delegate is set, so the child's own
     * slots are not used for delivery. Delegation chains: a fork of a fork reaches the first relay
     * that has no delegate.
     */
    public static AdListenerRelay forkWith(AdListenerRelay parent) {
        AdListenerRelay relay = new AdListenerRelay(parent.connector);
        relay.delegate = parent;
        return relay;
    }

    public final void setAdListener(zzte listener) {
        this.adListener.set(listener);
    }

    public final void setAdEventListener(Refreshable3 refreshable3) {
        this.adEventListener.set(refreshable3);
    }

    public final void reportError(final zztb error) {
        if (this.delegate != null) {
            this.delegate.reportError(error);
            return;
        }
        ListenerRefs.notifyIfSet(this.adListener, new ActionConsumer(error));
    }

    @Override
    public final void setAppEventListener(final AppEvent appEvent) {
        if (this.delegate != null) {
            this.delegate.setAppEventListener(appEvent);
            return;
        }
        ListenerRefs.notifyIfSet(this.nativeListener, new AppEventAction(appEvent));
    }

    /**
     * Only a relay without a delegate calls onStarted, so one start through a fork produces one
     * onStarted on the parent. The media listener and then the full-screen listener follow.
     */
    public final void start() {
        if (this.delegate != null) {
            this.delegate.start();
            return;
        }
        connector.onStarted();
        ListenerRefs.notifyIfSet(this.mediaListener, zztf::zze);
        ListenerRefs.notifyIfSet(this.fullScreenListener, zzti::zzd);
    }

    public final void setFullScreenListener(zzti listener) {
        this.fullScreenListener.set(listener);
    }

    @Override
    public final void relayAdEvent(final com.google.android.gms.internal.ads.wm adEvent) {
        if (this.delegate != null) {
            this.delegate.relayAdEvent(adEvent);
            return;
        }
        // Two actions run against the same adListener slot, AdEventAction before
        // AdEventForwardAction, so a listener sees both for one event in that order.
        ListenerRefs.notifyIfSet(this.adListener, new AdEventAction(adEvent));
        ListenerRefs.notifyIfSet(this.adListener, new AdEventForwardAction(adEvent));
    }

    public final void setNativeListener(zzacd listener) {
        this.nativeListener.set(listener);
    }

    public final void setRewardedListener(OnDataListener onDataListener) {
        this.rewardedListener.set(onDataListener);
    }

    public final void setMediaListener(zztf listener) {
        this.mediaListener.set(listener);
    }

    @Override
    public final void zzK() {
        if (delegate != null) {
            delegate.zzK();
            return;
        }
        ListenerRefs.notifyIfSet(this.adEventListener, Refreshable3::zzK);
    }

    @Override
    public final void zzbo() {
        if (delegate != null) {
            delegate.zzbo();
            return;
        }
        // One zzbo reaches the rewarded listener first, then the full-screen listener twice: zzc,
        // then zzf.
        ListenerRefs.notifyIfSet(this.rewardedListener, OnDataListener::zzbo);
        ListenerRefs.notifyIfSet(this.fullScreenListener, zzti::zzc);
        ListenerRefs.notifyIfSet(this.fullScreenListener, zzti::zzf);
    }

    @Override
    public final void zzbr() {
        if (delegate != null) {
            delegate.zzbr();
            return;
        }
        ListenerRefs.notifyIfSet(this.rewardedListener, OnDataListener::zzbr);
    }

    @Override
    public final void zzbt(final int i) {
        if (this.delegate != null) {
            this.delegate.zzbt(i);
            return;
        }
        ListenerRefs.notifyIfSet(this.rewardedListener, new CodeEventAction(i));
    }

    @Override
    public final void setDelegate(Dispatcher dispatcher) {
        // The cast requires an AdListenerRelay: any other Dispatcher throws ClassCastException and
        // leaves delegate unchanged. Passing null clears delegate and returns delivery to this
        // relay's own slots.
        this.delegate = (AdListenerRelay) dispatcher;
    }

    @Override
    public final void zzbJ() {
    }

    @Override
    public final void zzbs() {
    }
}
