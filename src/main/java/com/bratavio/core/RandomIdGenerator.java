/*
 * Each get call turns the next value from the shared AppGlobals random generator into a decimal id
 * string.
 */
package com.bratavio.core;

/**
 * Supplies a random non-negative integer as a string.
 */
public final class RandomIdGenerator implements ValueSource2 {

    @Override // com.bratavio.core.ValueSource2
    public final Object get() {
        // Masking clears the sign bit, so -5 becomes 2147483643.
        String id = String.valueOf(AppGlobals.getRandom().nextInt() & Integer.MAX_VALUE);
        Preconditions2.checkNotNullProvides(id);
        return id;
    }

    public static RandomIdGenerator getInstance() {
        return DefaultHolder.defaultInstance;
    }
}
