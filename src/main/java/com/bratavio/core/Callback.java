/*
 * Single-method interface: onComplete takes no arguments and returns nothing.
 */
package com.bratavio.core;

public interface Callback {
    void onComplete();
}
