/*
 * Callback that receives one value of type T through accept.
 */
package com.bratavio.core;

public interface ResultCallback5<T> {

    void accept(T value);

}
