/*
 * Empty final class with no fields, methods or explicit constructor.
 */
package com.bratavio.core;

public final class PlaceholderTwo4 {
}
