/*
 * Holds one response reference, set at construction and replaceable later; both accessors
 * synchronize on the instance, so readers see the last value stored by any thread.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzahh;
import com.google.android.gms.internal.ads.zzcej;

public final class AdResponseHolder2 {

    private zzahh adResponseInternal;

    public AdResponseHolder2(zzcej adResponse) {
        this.adResponseInternal = adResponse;
    }

    public final synchronized zzahh getAdResponse() {
        return adResponseInternal;
    }

    public final synchronized void setAdResponse(zzahh adResponseInternal) {
        this.adResponseInternal = adResponseInternal;
    }

}
