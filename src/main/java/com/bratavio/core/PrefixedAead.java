/*
 * Encrypts by creating a new key from keysetHandle, encrypting that key's bytes with payloadAead
 * under empty associated data, and then encrypting the plaintext with a primitive built from those
 * key bytes. The output is a 4-byte big-endian length, the encrypted key and then the ciphertext;
 * for example, 40 plus 100 bytes gives 144.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.gc;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class PrefixedAead implements Encryptor {
  private static final byte[] EMPTY_ARRAY = new byte[0];
  private final gc keysetHandle;
  private final Encryptor payloadAead;

  @Override
  public final byte[] encrypt(byte[] plaintext, byte[] associatedData)
      throws GeneralSecurityException {
    byte[] associatedDataPrefix = KeyRegistry.newKey(keysetHandle).toByteArray();
    byte[] encryptedKeysetHandle = payloadAead.encrypt(associatedDataPrefix, EMPTY_ARRAY);
    byte[] output =
        KeyRegistry.getPrimitive(keysetHandle.iljilijlililijlij(),
                associatedDataPrefix,
                Encryptor.class)
            .encrypt(plaintext, associatedData);
    int encryptedKeysetHandleSize = encryptedKeysetHandle.length;
    return ByteBuffer.allocate(4 + encryptedKeysetHandleSize + output.length)
        .putInt(encryptedKeysetHandleSize)
        .put(encryptedKeysetHandle)
        .put(output)
        .array();
  }

  public PrefixedAead(gc keysetHandle, Encryptor payloadAead) {
    this.keysetHandle = keysetHandle;
    this.payloadAead = payloadAead;
  }
}
