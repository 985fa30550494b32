/*
 * Callback receiving a value of type S whenever that value changes.
 */
package com.bratavio.core;

public interface ValueConsumer2<S> {
    void onValueChanged(S value);
}
