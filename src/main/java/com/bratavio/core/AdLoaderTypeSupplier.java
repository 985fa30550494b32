/*
 * Supplies the fixed zzuq.AD_LOADER constant, checked non-null, from get(). getInstance returns
 * one shared instance held by a holder class.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzuq;

public final class AdLoaderTypeSupplier implements InstanceFactory {
   @Override
   public final Object get() {
      zzuq adLoader = zzuq.AD_LOADER;
      Preconditions5.checkNotNullProvides(adLoader);
      return adLoader;
   }

   public static AdLoaderTypeSupplier getInstance() {
      return AdLoaderTypeSupplierHolder.instance;
   }
}
