/*
 * Fluent builder contract: the options and context setters return the builder, and build yields an
 * AdComponentProvider.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.ads.zzalk;

public interface AdLoaderBuilder5 {

    public AdLoaderBuilder5 withNativeAdOptions(zzalk nativeAdOptions);

    public AdComponentProvider build();

    public AdLoaderBuilder5 withContext(Context context);
}
