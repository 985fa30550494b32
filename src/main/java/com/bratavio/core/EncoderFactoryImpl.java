/*
 * Builds an EncoderImpl for each request, but only for encodings in a set fixed at construction.
 * Each encoder gets the shared transport factory and message processor, plus the caller's name,
 * encoding and converter.
 */
package com.bratavio.core;

import java.util.Set;

final class EncoderFactoryImpl implements RequestFactory3 {
    private final ScanListener2 messageProcessor;
    private final Set<Encoding> supportedEncodings;
    private final TransportFactory transportFactory;

    EncoderFactoryImpl(Set<Encoding> set, TransportFactory transportFactory, ScanListener2 scanListener2) {
        this.supportedEncodings = set;
        this.transportFactory = transportFactory;
        this.messageProcessor = scanListener2;
    }

    @Override
    public <T> ResultCallback7<T> createRequest(String str, Class<T> cls, Encoding encoding, Converter4<T, byte[]> converter4) {
        // For any encoding outside the set, this throws IllegalArgumentException instead of
        // returning, and the message lists the supported encodings.
        if (this.supportedEncodings.contains(encoding)) {
            return new EncoderImpl<>(this.transportFactory, str, encoding, converter4, this.messageProcessor);
        }
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.supportedEncodings));
    }
}
