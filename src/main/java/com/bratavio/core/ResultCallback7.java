/*
 * Callback for a PrioritizedEvent: onResult also receives an ErrorCallback, while onSuccess
 * receives only the event.
 */
package com.bratavio.core;

public interface ResultCallback7<T> {
    void onResult(PrioritizedEvent<T> prioritizedEvent, ErrorCallback errorCallback);
    void onSuccess(PrioritizedEvent<T> prioritizedEvent);
}
