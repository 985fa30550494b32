/*
 * Factory that builds a new ScannerImpl on every get(); one shared factory comes from its holder.
 */
package com.bratavio.core;

public final class ScannerImplFactory implements Factory {
    @Override
    public final Object get() {
        return new ScannerImpl();
    }

    public static ScannerImplFactory getInstance() {
        return ScannerImplFactoryHolder.INSTANCE;
    }
}
