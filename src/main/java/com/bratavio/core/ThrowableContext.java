/*
 * Pairs a Throwable with a coroutine context. Every CoroutineContext operation is passed unchanged
 * to the wrapped context, so it acts like that context while carrying the exception in a public
 * field.
 */
package com.bratavio.core;

import kotlin.coroutines.CoroutineContext;

public final class ThrowableContext implements CoroutineContext {
   public final Throwable exception;
   private final CoroutineContext delegate;

   public ThrowableContext(Throwable exception, CoroutineContext delegate) {
      super();
      this.exception = exception;
      this.delegate = delegate;
   }

   @Override
   public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      return this.delegate.get(key);
   }

   @Override
   public <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      return this.delegate.fold(initial, operation);
   }

   /**
    * minusKey and plus return the delegate's result rather than a ThrowableContext, so the context
    * they produce no longer carries the exception.
    */
   @Override
   public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      return this.delegate.minusKey(key);
   }

   @Override
   public CoroutineContext plus(CoroutineContext context) {
      return this.delegate.plus(context);
   }
}
