/*
 * Extends ResponseTransformer with a getter that returns a value of type T.
 */
package com.bratavio.core;

public interface ValueSource3<T> extends ResponseTransformer<T> {
    T getValue();
}
