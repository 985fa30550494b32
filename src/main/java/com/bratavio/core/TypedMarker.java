/*
 * A generic interface that adds a type parameter to Typed and declares no members of its own.
 */
package com.bratavio.core;

public interface TypedMarker<T> extends Typed {
}
