/*
 * Single-method callback interface with no arguments and no return value.
 */
package com.bratavio.core;

public interface AdEventListener5 {
    void onEvent();
}
