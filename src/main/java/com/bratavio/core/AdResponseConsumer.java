/*
 * Passes one field of the captured request into each object it accepts.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.wm;
import com.google.android.gms.internal.ads.zzte;

final class AdResponseConsumer implements Consumer {
    private final wm request;

    @Override
    public final void accept(Object responseToFill) {
        ((zzte) responseToFill).zzc(this.request.ijijijljiijijliil);
    }

    AdResponseConsumer(wm request) {
        this.request = request;
    }
}
