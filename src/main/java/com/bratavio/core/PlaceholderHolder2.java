/*
 * Declares an empty final class with no members of its own.
 */
package com.bratavio.core;

public final class PlaceholderHolder2 {
}
