/*
 * Marker interface with two type parameters, F and S, and no methods to implement.
 */
package com.bratavio.core;

public interface Mapper2<F,S> {
}
