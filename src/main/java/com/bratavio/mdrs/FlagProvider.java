/*
 * Gives callers static access to two flags of a shared FlagSet. The static instance wraps a
 * FlagSetImpl, and the supplier passes through two helper methods of class t before it is stored.
 * isEnabled and isActive fetch the FlagSet again on every call.
 */
package com.bratavio.mdrs;

import com.bratavio.core.FlagSet;

public final class FlagProvider implements ValueSupplier3 {
    private static FlagProvider instance = new FlagProvider();
    private final ValueSupplier3<FlagSet> supplier;

    private FlagProvider(ValueSupplier3<FlagSet> supplier) {
        this.supplier = com.google.android.gms.internal.measurement.t.ijijijljiijijliil(supplier);
    }

    public FlagProvider() {
        this(com.google.android.gms.internal.measurement.t.jiijijliillliliil(new FlagSetImpl()));
    }

    public static boolean isEnabled() {
        // The cast assumes the stored supplier yields a FlagSet; any other type throws
        // ClassCastException.
        return ((FlagSet) instance.get()).isEnabled();
    }

    public static boolean isActive() {
        return ((FlagSet) instance.get()).isActive();
    }

    @Override
    public final Object get() {
        return this.supplier.get();
    }
}
