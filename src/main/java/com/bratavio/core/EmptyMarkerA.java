/*
 * Final class with no fields, methods or constructors beyond the default.
 */
package com.bratavio.core;

public final class EmptyMarkerA {
}
