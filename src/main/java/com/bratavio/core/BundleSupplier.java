/*
 * Exposes the extras Bundle of one AdRequestParams in three ways: the Factory get, a typed getter
 * and a static helper. Each returns the getExtras result as it is, and nothing here copies the
 * Bundle.
 */
package com.bratavio.core;

import android.os.Bundle;

public final class BundleSupplier implements Factory {
   private final AdRequestParams requestParams;

   public final Object get() {
      AdRequestParams params = this.requestParams;
      return params.getExtras();
   }

   public final Bundle getBundle() {
      return this.requestParams.getExtras();
   }

   public BundleSupplier(AdRequestParams requestParams) {
      this.requestParams = requestParams;
   }

   public static Bundle extractBundle(AdRequestParams requestParams) {
      return requestParams.getExtras();
   }
}
