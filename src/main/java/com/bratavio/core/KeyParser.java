/*
 * Contract for turning raw key bytes into a ParsedKey and reporting a key size.
 */
package com.bratavio.core;

import java.security.GeneralSecurityException;

public interface KeyParser {
    ParsedKey parseKey(byte[] keyBytes) throws GeneralSecurityException;

    int getKeySize();
}
