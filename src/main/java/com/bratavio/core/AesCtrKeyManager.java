/*
 * Validates and describes one symmetric key type for a key registry. validateKey casts the message
 * to h9 and runs validateKeyFormat, which runs the version check, the key size check and the size
 * check on the object from lijiljiiljilijiji in that order, so the first check that fails decides
 * the exception. parseKey builds an h9 from raw bytes with the shared ParseRegistry instance, and
 * createKeyFactory hands out an xn7 bound to this manager.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.h9;
import com.google.android.gms.internal.ads.k9;
import com.google.android.gms.internal.ads.zzenx;
import com.google.android.gms.internal.ads.zzesf;

import java.security.GeneralSecurityException;

public final class AesCtrKeyManager extends KeyTypeHandler {
   AesCtrKeyManager() {
      super(h9.class, new AesGcmSivKeyCreator(ByteTransformer.class));
   }

   public static final void validateKeyFormat(h9 key) throws GeneralSecurityException {
      KeyChecks.checkVersion(key.iljilijlililijlij(), 0);
      KeyChecks.checkAesKeySize(key.jijijillijiljll11().lijlij1lijlijll1j());
      validateIvSize(key.lijiljiiljilijiji());
   }

   /**
    * Accepts only sizes from 12 to 16 inclusive, so 11 and 17 throw while 12 and 16 pass; the
    * catch lets the checked GeneralSecurityException leave a method that declares no throws
    * clause.
    */
   static final void validateIvSize(com.google.android.gms.internal.ads.n9 params) {
      try {
         if (params.iljilijlililijlij() < 12 || params.iljilijlililijlij() > 16) {
            throw new GeneralSecurityException("invalid IV size");
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final KeyManagerBase<k9, h9> createKeyFactory() {
      return new xn7(this, k9.class);
   }

   @Override
   public final void validateKey(ProtoMessage key) throws GeneralSecurityException {
      validateKeyFormat((h9)key);
   }

   @Override
   public final zzenx getKeyMaterialType() {
      return zzenx.SYMMETRIC;
   }

   @Override
   public final String getKeyType() {
      return "type.googleapis.com/google.crypto.tink.AesCtrKey";
   }

   @Override
   public final ProtoMessage parseKey(zzesf bytes) {
      return h9.ll11illjijijilli1(bytes, ParseRegistry.getInstance());
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
