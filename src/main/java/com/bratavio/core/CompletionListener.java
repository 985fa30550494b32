/*
 * Single-method callback whose onFinished takes no arguments and returns nothing.
 */
package com.bratavio.core;

public interface CompletionListener {
    void onFinished();
}
