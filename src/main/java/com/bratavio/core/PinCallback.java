package com.bratavio.core;

/**
 * Receives the outcome of a PIN prompt: whether the PIN was verified, and whether the caller
 * should close.
 */
public interface PinCallback {
    void onPinVerified(boolean verified, boolean shouldClose);
}
