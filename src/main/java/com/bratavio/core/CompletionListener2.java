/*
 * Single-method callback interface whose only method takes no arguments and returns nothing.
 */
package com.bratavio.core;

public interface CompletionListener2 {
    void onComplete();
}
