/*
 * A value source whose create returns ConfigKeys.create(); getInstance returns the static
 * DefaultHolder5 instance.
 */
package com.bratavio.core;

public final class ConfigSupplier implements ValueSource2 {
    @Override
    public final Object create() {
        return ConfigKeys.create();
    }

    public static ConfigSupplier getInstance() {
        return DefaultHolder5.DEFAULT_INSTANCE;
    }
}
