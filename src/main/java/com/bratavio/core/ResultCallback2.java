/*
 * Callback receiving a result object, a cancellation, or an integer status.
 */
package com.bratavio.core;

public interface ResultCallback2 {
    void onResult(Object result);

    void onCancel();

    void onStatus(int status);
}
