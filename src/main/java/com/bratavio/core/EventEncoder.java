/*
 * Abstract value type that pairs an event payload with a transport name, an encoding, an event
 * context and a converter to bytes; builder supplies the construction path.
 */
package com.bratavio.core;

abstract class EventEncoder {

    public static abstract class EventEncoderBuilder {
        public abstract EventEncoder build();

        public abstract EventEncoderBuilder setEventContext(CacheKey cacheKey);

        abstract EventEncoderBuilder setEncoder(PrioritizedEvent<?> prioritizedEvent);

        abstract EventEncoderBuilder setEncoding(Encoding encoding);

        abstract EventEncoderBuilder setTransformer(Converter4<?, byte[]> converter4);

        public abstract EventEncoderBuilder setTransportName(String str);
    }

    public abstract Encoding getEncoding();

    abstract PrioritizedEvent<?> getEncoder();

    public abstract CacheKey getEventContext();

    abstract Converter4<?, byte[]> getTransformer();

    public abstract String getTransportName();

    /**
     * Returns a fresh EventEncoderImpl.Builder on each call.
     */
    public static EventEncoderBuilder builder() {
        return new EventEncoderImpl.Builder();
    }

    public byte[] encode() {
        // Passes the encoder's payload through the transformer; the raw cast skips generic checks,
        // so a converter of the wrong input type fails only at run time.
        return (byte[]) ((Converter4) getTransformer()).convert(getEncoder().getPayload());
    }
}
