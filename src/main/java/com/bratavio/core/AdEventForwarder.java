/*
 * Forwards ad load, error and click callbacks to an event sink, turning each callback key into the
 * event id stored for it in a map. Keys absent from the map report nothing, and a shown callback
 * reports nothing for any key.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzduy;

import java.util.Map;

public final class AdEventForwarder implements AdEventListener6 {

    /**
     * Lookup from callback key to the ids to report; the constructor stores the caller's map
     * reference as given.
     */
    private final Map<zzduy, AdEventIds> callbacksByKey;

    private final AdEventReporter2 eventSink;

    @Override
    public final void onAdLoaded(zzduy key, String adUnitId) {
        if (this.callbacksByKey.containsKey(key)) {
            // Each reporting callback reports only its own field: loaded here, error and click in
            // the methods below.
            this.eventSink.reportEvent(this.callbacksByKey.get(key).loadedEventId);
        }
    }

    @Override
    public final void onAdError(zzduy key, String adUnitId, Throwable th) {
        if (this.callbacksByKey.containsKey(key)) {
            this.eventSink.reportEvent(this.callbacksByKey.get(key).errorEventId);
        }
    }

    /**
     * Reports nothing, even for keys present in the map.
     */
    @Override
    public final void onAdShown(zzduy key, String adUnitId) {
    }

    @Override
    public final void onAdClicked(zzduy key, String adUnitId) {
        if (this.callbacksByKey.containsKey(key)) {
            this.eventSink.reportEvent(this.callbacksByKey.get(key).clickEventId);
        }
    }

    AdEventForwarder(AdEventReporter2 eventSink, Map<zzduy, AdEventIds> map) {
        this.callbacksByKey = map;
        this.eventSink = eventSink;
    }
}
