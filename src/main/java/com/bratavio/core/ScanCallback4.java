/*
 * Declares a callback with two data-free outcomes, onSuccess and onFailure.
 */
package com.bratavio.core;

public interface ScanCallback4 {
    void onSuccess();

    void onFailure();
}
