/*
 * Final class with no members, holding no state or behavior.
 */
package com.bratavio.core;

public final class PlaceholderUtils {
}
