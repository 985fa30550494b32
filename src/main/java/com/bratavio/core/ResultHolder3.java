/*
 * Holds one ContainerHolder fixed at construction and returns that same object from both get() and
 * getValue().
 */
package com.bratavio.core;

public final class ResultHolder3 implements Factory {

    private final ContainerHolder value;

    public ResultHolder3(ContainerHolder value) {
        this.value = value;
    }

    @Override
    public final Object get() {
        return value;
    }

    public final ContainerHolder getValue() {
        return value;
    }
}
