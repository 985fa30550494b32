/*
 * Single-method callback that receives an Exception through onError.
 */
package com.bratavio.core;

public interface ErrorCallback {
    void onError(Exception exc);
}
