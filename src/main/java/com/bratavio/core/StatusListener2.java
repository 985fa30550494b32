/*
 * Callback receiving a numeric status together with a message string.
 */
package com.bratavio.core;

public interface StatusListener2 {
    void onStatus(int status, String message);
}
