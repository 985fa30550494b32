/*
 * ValueSupplier whose get returns the boxed Integer -1; the constructor argument is ignored.
 */
package com.bratavio.core;

final class NegativeOneProvider implements ValueSupplier {
    NegativeOneProvider(int i) {
    }

    @Override
    public final Object get() {
        return -1;
    }
}
