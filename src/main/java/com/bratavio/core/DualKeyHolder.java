/*
 * Holds an AES key and an HMAC key wrapped as ByteSequence values and returns each as a byte array
 * on request.
 */
package com.bratavio.core;

public final class DualKeyHolder {
   private final ByteSequence aesKey;
   private final ByteSequence hmacKey;

   /**
    * Null arrays throw NullPointerException when their length is read.
    */
   public DualKeyHolder(byte[] aesKeyBytes, byte[] hmacKeyBytes) {
      this.aesKey = ByteSequence.wrap(aesKeyBytes, 0, aesKeyBytes.length);
      this.hmacKey = ByteSequence.wrap(hmacKeyBytes, 0, hmacKeyBytes.length);
   }

   public final byte[] getAesKey() {
      return this.aesKey.toByteArray();
   }

   public final byte[] getHmacKey() {
      return this.hmacKey.toByteArray();
   }
}
