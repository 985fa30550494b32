/*
 * Factory whose get returns the ValueSource given to the constructor; getSource returns the same
 * object with its type.
 */
package com.bratavio.core;

public final class ValueHolder3 implements Factory {
    private final ValueSource source;

    public ValueHolder3(ValueSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Returns the source itself, not a value produced from it.
        return this.source;
    }

    public final ValueSource getSource() {
        return source;
    }
}
