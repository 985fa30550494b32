/*
 * Gives each thread its own AES/GCM-SIV cipher with no padding, because one Cipher instance cannot
 * be shared across threads.
 */
package com.bratavio.core;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

final class AesGcmSivCipherHolder extends ThreadLocal {

   protected static final Cipher createCipher() {
      try {
         return CipherProvider.INSTANCE.getCipher("AES/GCM-SIV/NoPadding");
      }
      catch (GeneralSecurityException e) {
         // A lookup failure becomes an unchecked exception, so initialValue needs no throws
         // clause.
         throw new IllegalStateException(e);
      }
   }

   @Override
   protected final Object initialValue() {
      return createCipher();
   }
}
