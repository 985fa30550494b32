/*
 * Declares an empty interface; implementing it adds no methods or behaviour.
 */
package com.bratavio.core;

public interface Marker6 {}
