/*
 * Factory whose get builds a new AdEventIds from the three zzui signal-update request constants on
 * each call. getInstance returns the shared SingletonHolder3 instance.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzui;

public final class SignalsSupplier implements Factory {
    public final Object get() {
        AdEventIds eventIds = new AdEventIds(zzui.REQUEST_WILL_UPDATE_SIGNALS, zzui.REQUEST_DID_UPDATE_SIGNALS, zzui.REQUEST_FAILED_TO_UPDATE_SIGNALS);
        return eventIds;
    }

    public static final SignalsSupplier getInstance() {
        return SingletonHolder3.INSTANCE;
    }
}
