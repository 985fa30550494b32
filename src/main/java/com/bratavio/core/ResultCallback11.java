/*
 * Callback that reports a string result through onSuccess or onFailure.
 */
package com.bratavio.core;

public interface ResultCallback11 {
    void onFailure(String str);

    void onSuccess(String str);
}
