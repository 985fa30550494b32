/*
 * Collects template entries and listener objects through chained setters, then passes the builder
 * itself to AdRequestInfo2 when build is called. Each setter stores its argument in a
 * package-visible field and returns this same builder, so calls chain in any order, and a repeated
 * call to one setter replaces the earlier value.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzaie;
import com.google.android.gms.internal.ads.zzaih;
import com.google.android.gms.internal.ads.zzaik;
import com.google.android.gms.internal.ads.zzain;
import com.google.android.gms.internal.ads.zzair;
import com.google.android.gms.internal.ads.zzaiu;
import com.google.android.gms.internal.ads.zzane;

public final class AdLoaderBuilder4 {
    /**
     * Filled only by addTemplate and keyed by its string argument; templateClickHandlers uses the
     * same keys but may hold fewer entries.
     */
    final MutableItemMap<String, zzain> templateFactories = new MutableItemMap<>();
    final MutableItemMap<String, zzaik> templateClickHandlers = new MutableItemMap<>();
    zzaie adListener;
    zzair adImpressionListener;
    zzaih appEventListener;
    zzane nativeAdListener;
    zzaiu adMetadataListener;

    public final AdLoaderBuilder4 addTemplate(String str, zzain templateFactory, zzaik templateClickHandler) {
        templateFactories.put(str, templateFactory);
        // A null click handler is skipped, so a template can be registered with no handler and
        // gets no entry in templateClickHandlers.
        if (templateClickHandler != null) {
            templateClickHandlers.put(str, templateClickHandler);
        }
        return this;
    }

    public final AdLoaderBuilder4 setNativeAdListener(zzane listener) {
        this.nativeAdListener = listener;
        return this;
    }

    public final AdLoaderBuilder4 setAdMetadataListener(zzaiu listener) {
        this.adMetadataListener = listener;
        return this;
    }

    public final AdLoaderBuilder4 setAppEventListener(zzaih listener) {
        this.appEventListener = listener;
        return this;
    }

    public final AdLoaderBuilder4 setAdListener(zzaie listener) {
        this.adListener = listener;
        return this;
    }

    public final AdLoaderBuilder4 setAdImpressionListener(zzair listener) {
        this.adImpressionListener = listener;
        return this;
    }

    /**
     * AdRequestInfo2 receives this builder with the fields as they stand when build is called.
     */
    public final AdRequestInfo2 build() {
        return new AdRequestInfo2(this);
    }
}
