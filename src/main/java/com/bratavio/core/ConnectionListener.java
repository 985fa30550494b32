/*
 * Single-method callback that receives an ApiResult through onConnectionFailed.
 */
package com.bratavio.core;

public interface ConnectionListener {
    void onConnectionFailed(ApiResult result);
}
