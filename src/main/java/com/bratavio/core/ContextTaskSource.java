/*
 * Abstract supplier of an Android Context and a zzdy-wrapped UriValueMap result.
 */
package com.bratavio.core;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzdy;

abstract class ContextTaskSource {
    abstract Context getContext();

    abstract ValueSupplier3<zzdy<UriValueMap>> getTaskResult();
}
