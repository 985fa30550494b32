/*
 * On each get call, wraps the provider's current ResultData in a new ResultWrapper, so each caller
 * gets its own wrapper.
 */
package com.bratavio.core;

public final class WrappedResultProvider implements Factory<ResultWrapper> {
   private final Provider3<ResultData> provider;

   @Override
   public final ResultWrapper get() {
      ResultData data = this.provider.get();
      ResultWrapper result = new ResultWrapper(data);
      return result;
   }

   public WrappedResultProvider(Provider3<ResultData> provider) {
      this.provider = provider;
   }
}
