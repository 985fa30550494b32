/*
 * Single-method callback, called with no arguments, to signal an update.
 */
package com.bratavio.core;

public interface UpdateCallback {
    void onUpdate();
}
