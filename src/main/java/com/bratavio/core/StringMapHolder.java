/*
 * Holds one static ValueSupplier3 of a zzfj String-to-String value, made by passing
 * t.ijijijljiijijliil a lambda that builds a new n0 and calls its ijijijljiijijliil.
 */
package com.bratavio.core;

import com.google.android.gms.internal.measurement.zzfj;

public final class StringMapHolder {
    public static final ValueSupplier3<zzfj<String, String>> STRING_MAP =
            com.google.android.gms.internal.measurement.t.ijijijljiijijliil(() ->
                    new com.google.android.gms.internal.measurement.n0<String, String>().ijijijljiijijliil());
}
