/*
 * Wraps a ResultCallback for a PageLoader. On success it unwraps the ResultEntry payload and
 * passes it, with the delegate, to the loader; on failure it notifies the delegate first and then
 * the loader.
 */
package com.bratavio.core;

final class ForwardingCallback implements ResultCallback {

    final PageLoader outer;
    final ResultCallback delegate;

    @Override
    public final void onSuccess(Object result) {

        // Any result that is not a ResultEntry throws ClassCastException here.
        ResultEntry entry = (ResultEntry) result;
        PageLoader.access$2700(outer, entry.payload, delegate);
    }

    @Override
    public final void onFailure(Throwable throwable) {

        delegate.onFailure(throwable);
        PageLoader.access$2800(outer);
    }

    ForwardingCallback(PageLoader loader, ResultCallback callback) {
        outer = loader;
        delegate = callback;
    }
}
