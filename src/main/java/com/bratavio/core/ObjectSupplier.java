/*
 * A single-method source that returns an untyped object from get, with no arguments.
 */
package com.bratavio.core;

public interface ObjectSupplier {
    Object get();
}
