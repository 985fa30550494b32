/*
 * Subinterface of Provider4 that adds no methods of its own.
 */
package com.bratavio.core;

public interface ValueSource2<T> extends Provider4<T> {
}
