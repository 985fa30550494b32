/*
 * Exposes one static flag through a shared instance whose supplier is built from a
 * FileTruncateFixFlag passed through two helpers of class t. isEnabled asks the supplied
 * Toggleable for its state.
 */
package com.bratavio.core;

import com.google.android.gms.internal.measurement.t;

public final class MeasurementFlagProvider implements ValueSupplier3 {
    private static MeasurementFlagProvider instance = new MeasurementFlagProvider();

    private final ValueSupplier3<Toggleable> supplier;

    private MeasurementFlagProvider(ValueSupplier3<Toggleable> supplier) {
        this.supplier = t.ijijijljiijijliil(supplier);
    }

    public MeasurementFlagProvider() {
        this(t.jiijijliillliliil(new FileTruncateFixFlag()));
    }

    public static boolean isEnabled() {
        // Throws ClassCastException if the supplier yields anything other than a Toggleable.
        return ((Toggleable) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return this.supplier.get();
    }
}
