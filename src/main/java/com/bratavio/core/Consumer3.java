package com.bratavio.core;

/**
 * Action run on one value, e.g. on each listener of a ListenerRegistry2.
 */
public interface Consumer3<T> {
    void accept(T value);
}
