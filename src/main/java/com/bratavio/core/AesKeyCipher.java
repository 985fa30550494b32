/*
 * An AEAD cipher whose stream state for each key and counter is a new KeyedStreamCipherState,
 * built by createState.
 */
package com.bratavio.core;

import java.security.InvalidKeyException;

public final class AesKeyCipher extends AbstractAeadCipher {
   public AesKeyCipher(byte[] key) throws InvalidKeyException {
      super(key);
   }

   @Override
   final StreamCipherState createState(byte[] key, int counter) throws InvalidKeyException {
      return new KeyedStreamCipherState(key, counter);
   }
}
