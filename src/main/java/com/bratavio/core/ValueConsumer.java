/*
 * Generic callback that receives a single result value of type T.
 */
package com.bratavio.core;

public interface ValueConsumer<T> {

    void accept(T result);
}
