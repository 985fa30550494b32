package com.bratavio.messenger;

/**
 * Marks users of the MessengerStatus codes.
 */
public interface MessengerStatusCode {
}
