/*
 * Declares a generic interface that has no methods or constants.
 */
package com.bratavio.core;

/**
 * Any type argument must be Marker12 or one of its subtypes.
 */
public interface Scoped<T extends Marker12> {
}
