package com.bratavio.core;

/**
 * Listener told the result of a task that finished successfully.
 */
public interface ResultCallback23<TResult> {
    void onSuccess(TResult result);
}
