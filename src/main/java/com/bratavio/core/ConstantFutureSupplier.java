/*
 * Supplier whose get returns, on each call, the future that y7 builds from a null value.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.y7;

final class ConstantFutureSupplier implements FutureSupplier {
   private final Owner owner;

   ConstantFutureSupplier(Owner owner) {
      this.owner = owner;
   }

   @Override
   public final ListenableFuture get() {
      return y7.ijijijljiijijliil(null);
   }
}
