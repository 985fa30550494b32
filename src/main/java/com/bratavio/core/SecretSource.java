/*
 * Supplies a string value and a key as raw bytes to its callers.
 */
package com.bratavio.core;

public interface SecretSource {
    public String getValue();

    public byte[] getKey();
}
