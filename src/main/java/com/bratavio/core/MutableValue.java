/*
 * Adds setValue to a type combining ValueSource3 and ItemFilter; getValue overrides an inherited
 * declaration and returns T.
 */
package com.bratavio.core;

public interface MutableValue<T> extends ValueSource3<T>, ItemFilter<T> {
    @Override
    T getValue();

    void setValue(T value);
}
