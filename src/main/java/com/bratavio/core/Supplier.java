/*
 * Generic source that returns a value of type T from get, with no arguments.
 */
package com.bratavio.core;

public interface Supplier<T> {

    T get();
}
