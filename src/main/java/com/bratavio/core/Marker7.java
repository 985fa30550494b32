/*
 * Declares an empty interface with no methods or constants.
 */
package com.bratavio.core;

public abstract interface Marker7 {}
