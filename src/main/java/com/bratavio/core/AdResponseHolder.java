/*
 * Immutable holder that keeps a request object together with its settings and metadata objects;
 * all three are set once in the constructor and read back through plain getters.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaqm;
import com.google.android.gms.internal.ads.zzaqn;
import com.google.android.gms.internal.ads.zzaqq;

public final class AdResponseHolder {
    private final zzaqn request;
    private final zzaqm settings;
    private final zzaqq metadata;
    public AdResponseHolder(zzaqn request, zzaqm settings, zzaqq metadata, byte[] unused) {
        this.request = request;
        this.settings = settings;
        this.metadata = metadata;
    }

    public final zzaqm getSettings() { return settings; }
    public final zzaqq getMetadata() { return metadata; }
    public final zzaqn getRequest() { return request; }
}
