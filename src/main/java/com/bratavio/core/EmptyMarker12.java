/*
 * Declares a public interface with no methods.
 */
package com.bratavio.core;

public interface EmptyMarker12 {
}
