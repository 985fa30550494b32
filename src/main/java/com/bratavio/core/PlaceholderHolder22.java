/*
 * Empty final class with no fields or methods, holding no state.
 */
package com.bratavio.core;

public final class PlaceholderHolder22 {
	
}
