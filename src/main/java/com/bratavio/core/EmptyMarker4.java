/*
 * Final class with no fields, methods or behavior.
 */
package com.bratavio.core;

public final class EmptyMarker4 {
}
