/*
 * Declares an interface with no methods, usable only as a type.
 */
package com.bratavio.core;

public interface Marker9 {}
