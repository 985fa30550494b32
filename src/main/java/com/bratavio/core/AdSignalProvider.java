/*
 * Declares two getters, each returning a Google ads internal type.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzdqf;
import com.google.android.gms.internal.ads.zzdql;

public interface AdSignalProvider {
    zzdql getSignals();

    zzdqf getPingInfo();
}
