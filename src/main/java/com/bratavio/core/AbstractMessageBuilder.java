/*
 * Abstract builder base that funnels three public mergeFrom entry points into subclass hooks:
 * whole-array merges become range merges starting at offset 0 over the full length, with or
 * without the registry, and a message merge is type-checked before it reaches mergeFromMessage.
 */
package com.bratavio.core;

public abstract class AbstractMessageBuilder<MessageType extends com.google.android.gms.internal.measurement.r0<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements LiteMessageBuilder {
    @Override
    public abstract Object clone();

    protected abstract BuilderType mergeFromMessage(MessageType message);

    public abstract BuilderType mergeFromRange(byte[] bytes, int offset, int length);

    public abstract BuilderType mergeFromRangeWithRegistry(byte[] bytes, int offset, int length, com.google.android.gms.internal.measurement.k1 registry);

    @Override
    public final LiteMessageBuilder mergeFrom(byte[] bytes) {
        return mergeFromRange(bytes, 0, bytes.length);
    }

    @Override
    public final LiteMessageBuilder mergeFrom(byte[] bytes, com.google.android.gms.internal.measurement.k1 registry) {
        return mergeFromRangeWithRegistry(bytes, 0, bytes.length, registry);
    }

    @Override
    public final LiteMessageBuilder mergeFrom(LiteMessage message) {
        // Accepts only instances of the default instance's runtime class; a null message fails
        // isInstance and also ends in the exception.
        if (getDefaultInstanceForType().getClass().isInstance(message)) {
            return mergeFromMessage((MessageType) message);
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }
}
