/*
 * Callback interface with a single run method taking no arguments and returning nothing.
 */
package com.bratavio.core;

public interface ActionCallback {
    void run();
}
