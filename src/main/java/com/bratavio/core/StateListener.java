/*
 * Declares a single-method callback taking an integer state and a boolean flag.
 */
package com.bratavio.core;

public interface StateListener {
   void onStateChanged(int state, boolean enabled);
}
