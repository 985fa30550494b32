/*
 * Final class with no declared fields, methods or behaviour of its own.
 */
package com.bratavio.core;

public final class UnusedPlaceholderTwo {
}
