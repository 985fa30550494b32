/*
 * Factory whose get builds a new AdEventIds from the zzui will-render, did-render and
 * failed-to-render request states. getInstance returns the shared
 * RequestStatesSupplierHolder.INSTANCE.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzui;

public final class RequestStatesSupplier implements Factory {

    @Override
    public final Object get() {
        return new AdEventIds(zzui.REQUEST_WILL_RENDER, zzui.REQUEST_DID_RENDER, zzui.REQUEST_FAILED_TO_RENDER);
    }

    public static RequestStatesSupplier getInstance() {
        return RequestStatesSupplierHolder.INSTANCE;
    }
}
