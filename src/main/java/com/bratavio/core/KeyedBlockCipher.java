/*
 * Binds the abstract AEAD cipher to ChaCha20: createState builds a new ChaCha20Cipher from the
 * given key and nonce.
 */
package com.bratavio.core;

import java.security.InvalidKeyException;

public final class KeyedBlockCipher extends AbstractAeadCipher {
  public KeyedBlockCipher(byte[] key) throws InvalidKeyException {
    super(key);
  }

  @Override
  final StreamCipherState createState(byte[] key, int nonce) throws InvalidKeyException {
    return new ChaCha20Cipher(key, nonce);
  }
}
