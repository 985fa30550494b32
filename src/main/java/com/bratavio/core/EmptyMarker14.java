/*
 * Declares an empty final class with no members beyond the implicit constructor.
 */
package com.bratavio.core;

public final class EmptyMarker14 {
}
