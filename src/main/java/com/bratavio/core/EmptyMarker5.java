/*
 * Empty final class with no declared fields, constructors or methods.
 */
package com.bratavio.core;

public final class EmptyMarker5 {}
