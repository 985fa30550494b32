/*
 * Shares a single zero-length byte array, so callers need not allocate their own.
 */
package com.bratavio.core;

public final class EmptyBytes {
  public static final byte[] EMPTY_BYTES = new byte[0];
}
