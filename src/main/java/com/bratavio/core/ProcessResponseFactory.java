/*
 * Factory whose get() returns a new AdEventIds holding the three response-processing event ids in
 * will, did, failed order. create() returns the shared instance from SharedInstanceHolder2.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzui;

public final class ProcessResponseFactory implements InstanceFactory {
    public static ProcessResponseFactory create() {
        return SharedInstanceHolder2.INSTANCE;
    }

    @Override
    public final Object get() {
        return new AdEventIds(
                zzui.REQUEST_WILL_PROCESS_RESPONSE,
                zzui.REQUEST_DID_PROCESS_RESPONSE,
                zzui.REQUEST_FAILED_TO_PROCESS_RESPONSE
                );
    }
}
