/*
 * Lifecycle callbacks for a ForwardingFuture: start, success, failure with its Throwable, and
 * completion.
 */
package com.bratavio.core;

public interface OperationListener<E> {

    void onFailure(ForwardingFuture<E, ?> task, Throwable error);

    void onComplete(ForwardingFuture<E, ?> task);

    void onSuccess(ForwardingFuture<E, ?> task);

    void onStart(ForwardingFuture<E, ?> task);
}
