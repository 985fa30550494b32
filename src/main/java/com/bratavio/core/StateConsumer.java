/*
 * Callback interface with one method that receives a state value.
 */
package com.bratavio.core;

public interface StateConsumer<StateT> {
    void accept(StateT s);
}
