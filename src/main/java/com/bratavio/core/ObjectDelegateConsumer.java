/*
 * Adapts a stored delegate to a callback: accept casts its argument to FailureCallback and passes
 * the delegate to onFailure.
 */
package com.bratavio.core;

final class ObjectDelegateConsumer implements Consumer3 {
   private final com.google.android.gms.internal.ads.yj delegate;

   @Override
   public final void accept(Object target) {
      // A target that is not a FailureCallback makes this cast throw ClassCastException.
      FailureCallback callback = (FailureCallback)target;
      com.google.android.gms.internal.ads.yj delegate = this.delegate;
      callback.onFailure(delegate);
   }

   ObjectDelegateConsumer(com.google.android.gms.internal.ads.yj callback) {
      this.delegate = callback;
   }
}
