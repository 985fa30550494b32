/*
 * Encrypts with AES under one key. A random IV is generated, and three CMAC values are computed
 * over the IV, the associated data and the ciphertext. The IV's CMAC serves as the counter-mode
 * starting block, and the tag is the XOR of all three. The constructor derives two CMAC subkeys
 * once. Each call re-initialises the per-thread ECB and CTR ciphers with this instance's key,
 * because those ciphers are shared by every instance on a thread.
 */
package com.bratavio.core;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Authenticated encryption with AES in counter mode and a CMAC-based tag.
 *
 * The output is the random IV (12 or 16 bytes), followed by the ciphertext
 * and a 16-byte tag.
 */
public final class AesSivAead implements Encryptor {
  // Block cipher used to compute the CMAC values.
  private static final ThreadLocal<Cipher> ecbCipher = new CipherThreadLocal();
  // Counter-mode cipher used for encryption.
  private static final ThreadLocal<Cipher> ctrCipher = new CtrCipherFactory();

  private final SecretKeySpec keySpec;
  private final int ivSize;

  /**
   * subkey1 is the doubled encryption of a zero block and subkey2 is subkey1 doubled; they mask
   * full and padded final blocks respectively.
   */
  private final byte[] subkey1;
  private final byte[] subkey2;

  public AesSivAead(byte[] key, int ivSize)
      throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
    if (ivSize != 12 && ivSize != 16) {
      throw new IllegalArgumentException("IV size should be either 12 or 16 bytes");
    }
    this.ivSize = ivSize;
    KeyChecks.checkKeyLength(key.length);
    keySpec = new SecretKeySpec(key, "AES");
    Cipher ecb = ecbCipher.get();
    // The thread-local cipher may still hold another instance's key, so it is initialised here
    // before the subkeys are derived.
    ecb.init(Cipher.ENCRYPT_MODE, keySpec);
    subkey1 = doubleBlock(ecb.doFinal(new byte[16]));
    subkey2 = doubleBlock(subkey1);
  }

  /**
   * Shifts the 16-byte big-endian block left by one bit, each byte taking the top bit of the next;
   * if x[0]'s top bit was set, 0x87 is XORed into the last byte.
   */
  private static byte[] doubleBlock(byte[] x) {
    byte[] result = new byte[16];
    for (int i = 0; i < 15; i++) {
      result[i] = (byte) ((((x[i] + x[i]) & 0xFF) ^ ((x[i + 1] & 0xFF) >>> 7)) & 0xFF);
    }
    result[15] = (byte) (((x[15] + x[15]) & 0xFF) ^ (((x[0] & 0x80) != 0) ? 0x87 : 0));
    return result;
  }

  private static byte[] xorBlocks(byte[] x, byte[] y) {
    byte[] result = new byte[x.length];
    for (int i = 0; i < result.length; i++) {
      result[i] = (byte) (x[i] ^ y[i]);
    }
    return result;
  }

  /**
   * CMAC over a prefix block that is zero except for n in its last byte, followed by the input
   * range. Example: with length 20, one loop pass covers bytes 0 to 15, then the remaining 4 bytes
   * are XORed over subkey2 with 0x80 after them; with length 16, the loop is skipped and the block
   * is XORed with subkey1.
   */
  private final byte[] cmac(Cipher ecb, int n, byte[] input, int offset, int length)
      throws BadPaddingException, IllegalBlockSizeException {
    byte[] x = new byte[16];
    x[15] = (byte) n;
    // With no input, the prefix block is itself the complete final block, so it takes subkey1.
    if (length == 0) {
      return ecb.doFinal(xorBlocks(x, subkey1));
    }
    byte[] result = ecb.doFinal(x);
    int pos = 0;
    // Strictly greater keeps the last block, even a full one, for the subkey step below.
    while (length - pos > 16) {
      for (int i = 0; i < 16; i++) {
        result[i] ^= input[offset + pos + i];
      }
      result = ecb.doFinal(result);
      pos += 16;
    }
    byte[] last = Arrays.copyOfRange(input, pos + offset, offset + length);
    byte[] padded;
    if (last.length != 16) {
      padded = Arrays.copyOf(subkey2, 16);
      for (int i = 0; i < last.length; i++) {
        padded[i] ^= last[i];
      }
      padded[last.length] ^= 0x80;
    } else {
      padded = xorBlocks(last, subkey1);
    }
    return ecb.doFinal(xorBlocks(result, padded));
  }

  @Override
  public final byte[] encrypt(final byte[] plaintext, final byte[] associatedData)
      throws GeneralSecurityException {
    // 16 extra bytes (1 std block) for tag
    if (plaintext.length > Integer.MAX_VALUE - ivSize - 16) {
      throw new GeneralSecurityException("plaintext too long");
    }
    // The layout is IV, ciphertext, 16-byte tag; for example, a 12-byte IV and a 5-byte plaintext
    // give 33 bytes, and the check above keeps this sum within int range.
    byte[] ciphertext = new byte[ivSize + plaintext.length + 16];
    byte[] ctrIv = RandomUtils.generateBytes(ivSize);
    System.arraycopy(ctrIv, 0, ciphertext, 0, ivSize);

    Cipher ecb = ecbCipher.get();
    ecb.init(Cipher.ENCRYPT_MODE, keySpec);
    // q both seeds the counter and enters the tag; n values 0, 1 and 2 keep the three CMACs
    // distinct.
    byte[] q = cmac(ecb, 0, ctrIv, 0, ctrIv.length);
    byte[] t = cmac(ecb, 1, associatedData, 0, associatedData.length);

    Cipher ctr = ctrCipher.get();
    ctr.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(q));
    ctr.doFinal(plaintext, 0, plaintext.length, ciphertext, ivSize);

    // This must follow the CTR step, since it reads the bytes just written after the IV.
    byte[] v = cmac(ecb, 2, ciphertext, ivSize /* offset in ciphertext*/, plaintext.length);
    for (int i = 0; i < 16; i++) {
      ciphertext[plaintext.length + ivSize + i] = (byte) (v[i] ^ q[i] ^ t[i]);
    }
    return ciphertext;
  }
}
