package com.bratavio.core;

/**
 * Listener told the exception of a task that failed.
 */
public interface ValueFormatting {
    void onFailure(Exception exception);
}
