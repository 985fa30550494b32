/*
 * Each get() call pulls a fresh BundleCallback from the loader provider. It wraps that callback in
 * a new ListenerHolder bound to ExecutorModule.executor.
 */
package com.bratavio.core;

public final class AdSupplier implements InstanceFactory {
   private final AdLoaderFactory factory;
   private final Provider4<BundleCallback> loader;

   public AdSupplier(AdLoaderFactory factory, Provider4<BundleCallback> loader) {
      this.factory = factory;
      this.loader = loader;
   }

   @Override
   public final Object get() {
      BundleCallback callback = this.loader.get();
      return new ListenerHolder<>(callback, ExecutorModule.executor);
   }
}
