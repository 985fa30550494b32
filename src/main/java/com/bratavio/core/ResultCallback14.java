/*
 * Receives an AsyncTaskResult on either success or failure.
 */
package com.bratavio.core;

public interface ResultCallback14
{
    void onSuccess(final AsyncTaskResult asyncTaskResult);
    
    void onFailure(final AsyncTaskResult asyncTaskResult);
}
