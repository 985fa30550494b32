/*
 * Factory whose get() makes a new TimerHandle on each call, while create() returns the shared
 * ScannerHolder.scanner instance.
 */
package com.bratavio.core;

public final class StateHolderFactory implements InstanceFactory {

    public static StateHolderFactory create() {
        return ScannerHolder.scanner;
    }

    @Override
    public final Object get() {
        return new TimerHandle();
    }

}
