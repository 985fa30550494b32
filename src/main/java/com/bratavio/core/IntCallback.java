/*
 * Single-method callback that receives one integer code.
 */
package com.bratavio.core;

public interface IntCallback {
    void onCode(int code);
}
