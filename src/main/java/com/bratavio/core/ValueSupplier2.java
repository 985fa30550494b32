/*
 * Declares a supplier whose single method get returns a value of type V.
 */
package com.bratavio.core;

public interface ValueSupplier2<V>
{
    V get();
}
