/*
 * Passes a future's outcome to a delegate callback, clearing the owning loader's source future
 * first on both success and failure.
 */
package com.bratavio.core;

final class CompletionForwarder implements FutureCallback {
   final PageLoader owner;
   final FutureCallback delegate;

   CompletionForwarder(PageLoader owner, FutureCallback delegate) {
      this.owner = owner;
      this.delegate = delegate;
   }

   @Override
   public final void onSuccess(Object result) {
      // The cast assumes the future yields an Ad; any other result type throws ClassCastException.
      Ad ad = (Ad) result;
      PageLoader.clearSourceFuture(this.owner);
      this.delegate.onSuccess(ad);
   }

   @Override
   public final void onFailure(Throwable error) {
      PageLoader.clearSourceFuture(this.owner);
      this.delegate.onFailure(error);
   }
}
