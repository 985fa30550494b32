/*
 * Callback that receives a finished BaseTask3 and returns the next result; it may throw any
 * Exception.
 */
package com.bratavio.core;

public interface ResultContinuation<TResult, TContinuationResult> {

    TContinuationResult then(BaseTask3<TResult> task) throws Exception;

}
