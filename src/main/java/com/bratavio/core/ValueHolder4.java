/*
 * Exposes a single value of type T through getValue.
 */
package com.bratavio.core;

public interface ValueHolder4<T> {
    T getValue();
}
