/*
 * Consumer that casts each received object to zzaxo and passes it the field stored on the wrapped
 * wm. Any other argument type throws ClassCastException.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.wm;
import com.google.android.gms.internal.ads.zzaxo;

final class ResponseAdapter implements Consumer {
    private final wm wrappedResponse;

    ResponseAdapter(wm wmVar) {
        this.wrappedResponse = wmVar;
    }

    @Override // com.bratavio.core.Consumer
    public final void apply(Object obj) {
        wm wmVar = this.wrappedResponse;
        ((zzaxo) obj).zzh(wmVar.ijijijljiijijliil);
    }
}
