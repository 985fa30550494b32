/*
 * Callback interface whose implementations react to an event through a single argument-free
 * method.
 */
package com.bratavio.core;

public interface EventListener2 {
    void onEvent();
}
