/*
 * Acts as a CacheCallback that fans each call out through ListenerRegistry2. The call's argument
 * is wrapped in a ScanResultConsumer or a DelegatingConsumer, and that consumer is handed to
 * notifyListeners.
 */
package com.bratavio.core;

import java.util.Set;

public final class ListenerDispatcher2 extends ListenerRegistry2<CacheCallback> implements CacheCallback {

    @Override
    public final void dispatchScanResult(final ScanResultParcel scanResultParcel) {
        this.notifyListeners(new ScanResultConsumer(scanResultParcel));
    }

    @Override
    public final void dispatchAdRequest(final AdRequest6 adRequest6) {
        this.notifyListeners(new DelegatingConsumer(adRequest6));
    }

    public ListenerDispatcher2(final Set<ListenerHolder<CacheCallback>> set) {
        super(set);
    }
}
