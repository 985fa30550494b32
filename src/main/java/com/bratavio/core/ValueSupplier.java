/*
 * Declares a generic interface whose single method get returns a T.
 */
package com.bratavio.core;

public interface ValueSupplier<T>
{
    T get();
}
