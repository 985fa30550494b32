package com.bratavio.core;

/**
 * The single type parameter ties payloadType, the converter and the returned callback to the same
 * T.
 */
public interface RequestFactory3 {
    <T> ResultCallback7<T> createRequest(String name, Class<T> payloadType, PayloadEncoding encoding, Converter4<T, byte[]> converter);
}
