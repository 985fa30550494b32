package com.bratavio.core;

import java.security.GeneralSecurityException;

/**
 * Interface for a byte transformer.
 */
public interface ByteTransformer {

    /**
     * Transform the input data.
     *
     * @param data The data to transform.
     * @return The transformed data.
     */
    byte[] transform(byte[] data) throws GeneralSecurityException;
}
