/*
 * Supplies IntegerSource.getPriority as a boxed Integer through Factory2, reading it anew on each
 * get; the holder class creates the single instance lazily.
 */
package com.bratavio.core;

public final class IntegerSupplier implements Factory2<Integer> {

    public static int getValue() {
        return IntegerSource.getPriority();
    }

    public static IntegerSupplier getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public Integer get() {
        return IntegerSupplier.getValue();
    }

    private static final class SingletonHolder {

        private static final IntegerSupplier INSTANCE = new IntegerSupplier();
    }
}
