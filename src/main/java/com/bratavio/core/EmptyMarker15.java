/*
 * Declares no fields or methods; only the type itself is available.
 */
package com.bratavio.core;

public final class EmptyMarker15 {
}
