package com.bratavio.core;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Generates a random URL-safe ID from a UUID.
 */
public class RandomIdGenerator2 {

  /**
   * Parses to 0x70 (112), which fits in a signed byte.
   */
  private static final byte VERSION_BITS = Byte.parseByte("01110000", 2);
  private static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111" /* 0x0F */, 2);

  private static byte[] uuidToBytes(UUID uuid, byte[] bytes) {
    ByteBuffer buffer = ByteBuffer.wrap(bytes);
    buffer.putLong(uuid.getMostSignificantBits());
    buffer.putLong(uuid.getLeastSignificantBits());
    return buffer.array();
  }

  private static String encodeBase64(byte[] uuidBytes) {
    // 17 bytes encode to 23 unpadded characters. Keeping 22 keeps 132 bits, which drops the low 4
    // bits of the spare byte.
    String urlSafeBase64 = new String(Base64.encode(uuidBytes, Base64.URL_SAFE | Base64.NO_PADDING
        | Base64.NO_WRAP), Charset.defaultCharset());
    // Keep only the first 22 characters of the encoding
    return urlSafeBase64.substring(0, 22);
  }

  public String generateId() {
    UUID uuid = UUID.randomUUID();
    // 16 bytes hold the UUID and the 17th is spare. ByteBuffer writes from index 0.
    byte[] uuidBytesFirst = uuidToBytes(uuid, new byte[17]);

    byte versionAndFirstByteLowHalf = uuidBytesFirst[0];
    // Copy the original first byte into the spare last slot
    uuidBytesFirst[16] = uuidBytesFirst[0];

    // Keep the low nibble and set the fixed high bits
    versionAndFirstByteLowHalf &= LOW_NIBBLE_MASK;

    // Example: first byte 0xA3 is masked to 0x03 and then becomes 0x73.
    versionAndFirstByteLowHalf |= VERSION_BITS;

    uuidBytesFirst[0] = versionAndFirstByteLowHalf;

    return encodeBase64(uuidBytesFirst);
  }
}
