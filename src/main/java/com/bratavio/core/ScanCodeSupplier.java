/*
 * Returns the boxed constant 265 from getValue and ignores its constructor argument.
 */
package com.bratavio.core;

final class ScanCodeSupplier implements ValueSupplier {
    ScanCodeSupplier(int i) {
    }

    @Override
    public final Object getValue() {
        return 265;
    }
}
