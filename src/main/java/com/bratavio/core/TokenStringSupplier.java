/*
 * Supplies the version name from a PackageDetails. get and getToken each read it fresh and check
 * it is not null, so nothing is cached.
 */
package com.bratavio.core;

public final class TokenStringSupplier implements ValueSource2 {
   private final PackageDetails tokenProvider;

   @Override
   public final Object get() {
      String token = this.tokenProvider.getVersionName();
      // Runs on every call, so a null version name fails here each time instead of being returned.
      Preconditions5.checkNotNullProvides(token);
      return token;
   }

   /**
    * Returns the same value as get, but typed as String, so callers do not need to cast.
    */
   public final String getToken() {
      String token = this.tokenProvider.getVersionName();
      Preconditions5.checkNotNullProvides(token);
      return token;
   }

   public TokenStringSupplier(PackageDetails tokenProvider) {
      this.tokenProvider = tokenProvider;
   }
}
