/*
 * Immutable wrapper around a single int that is set at construction.
 */
package com.bratavio.core;

public final class CodeHolder {

    private final int value;

    public CodeHolder(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }
}
