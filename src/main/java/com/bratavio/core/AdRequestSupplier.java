/*
 * Supplies two request objects built from the same inputs: the request id and ad unit id held
 * here, plus the owner's session id, its config and a value read through RequestOwner.access$2800.
 */
package com.bratavio.core;

final class AdRequestSupplier implements ResultSupplier {
   final RequestOwner owner;
   private final Long requestId;
   private final String adUnitId;

   @Override
   public final com.google.android.gms.internal.ads.h0 buildPrimary() {
      // Both builders pass the same five arguments in the same order; only the static method
      // called differs.
      return com.google.android.gms.internal.ads.i0.jiijijliillliliil(this.requestId, this.owner.sessionId, RequestOwner.access$2800(this.owner), this.owner.config, this.adUnitId);
   }

   @Override
   public final com.google.android.gms.internal.ads.j0 buildSecondary() {
      return com.google.android.gms.internal.ads.k0.jiijijliillliliil(this.requestId, this.owner.sessionId, RequestOwner.access$2800(this.owner), this.owner.config, this.adUnitId);
   }

   AdRequestSupplier(final RequestOwner owner, final Long requestId, final String adUnitId, final ModuleSource moduleMode) {
      this.owner = owner;
      this.requestId = requestId;
      this.adUnitId = adUnitId;
   }
}
