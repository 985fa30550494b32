/*
 * Final class with no fields or methods; it can be instantiated but not subclassed.
 */
package com.bratavio.core;

public final class PlaceholderHolder9 {
}
