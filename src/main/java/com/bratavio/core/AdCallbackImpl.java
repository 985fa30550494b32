/*
 * Turns ad-load callbacks into results on an AdEventSink. Success goes out as onSuccess(null), and
 * each error path builds a wm and hands it to deliverError, which wraps it in a zzcwa. The done
 * flag is set by onError and onResult; once it is set, later onError and onCode calls return
 * without reporting.
 */
package com.bratavio.core;

import com.google.android.gms.ads.AdLoader;

import com.google.android.gms.internal.ads.wm;
import com.google.android.gms.internal.ads.zzcwa;

final class AdCallbackImpl implements AdLoadCallback
{
    final AdLoader parent;
    final AdAdapterHolder request;
    final AdEventSink eventSink;
    boolean done;

    /**
     * The error type is 1 by default and 3 when the K2 flag in AdsComponents.flags() reads true.
     */
    private final void deliverError(final wm adError) {
        int errorType = 1;
        if (true == AdsComponents.flags().get(ConfigKeys.K2)) {
            errorType = 3;
        }
        this.eventSink.onFailure(new zzcwa(errorType, adError));
    }

    @Override
    public final synchronized void onError(final int n, final String s) {
        if (this.done) {
            return;
        }
        this.done = true;
        String s2 = s;
        // A null message is replaced by the text that AdLoader.errorMessage gives for this adapter
        // and code.
        if (s2 == null) {
            s2 = AdLoader.errorMessage(this.request.adapter, n);
        }
        this.deliverError(new wm(n, s2, "undefined", null, null));
    }

    @Override
    public final void onCode(final int n) {
        if (this.done) {
            return;
        }
        final String message = AdLoader.errorMessage(this.request.adapter, n);
        this.deliverError(new wm(n, message, "undefined", null, null));
    }

    @Override
    public final synchronized void onFinished() {
        this.eventSink.onSuccess(null);
    }

    @Override
    public final synchronized void onResult(final wm error) {
        this.done = true;
        this.deliverError(error);
    }

    AdCallbackImpl(final AdLoader parent, final AdAdapterHolder request, final AdEventSink eventSink) {
        super();
        this.parent = parent;
        this.request = request;
        this.eventSink = eventSink;
        this.done = false;
    }
}
