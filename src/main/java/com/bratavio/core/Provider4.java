package com.bratavio.core;

/**
 * Single-method supplier of a T; no caching or null rule is set here.
 */
public interface Provider4<T> {

    /**
     * Provides a value.
     */
    T get();
}
