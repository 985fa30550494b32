/*
 * Logs a failed URL load with the URL and the error text, then passes null to the stored
 * ForwardingObserver.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzal;

final class UrlLoadErrorListener implements AdEventListener {
    final ForwardingObserver callback;
    final String url;

    @Override
    public final void onEvent(zzal error) {
        String str = this.url;
        String valueOf = String.valueOf(error.toString());
        // The builder is presized to both strings plus 21 characters: 20 for the "Failed to load
        // URL: " prefix and 1 for the newline.
        Logger6.log(new StringBuilder(String.valueOf(str).length() + 21 + valueOf.length()).append("Failed to load URL: ").append(str).append("\n").append(valueOf).toString());
        this.callback.accept(null);
    }

    UrlLoadErrorListener(NetworkRequestQueue networkRequestQueue, String str, ForwardingObserver forwardingObserver) {
        this.url = str;
        this.callback = forwardingObserver;
    }
}
