/*
 * Receives a result as a status code plus a message.
 */
package com.bratavio.core;

public interface StatusCallback {
   void onResult(int statusCode, String message);
}
