/*
 * Base for typed builders. mergeFrom5 accepts any ProtoMessage but checks at runtime that it is an
 * instance of the default instance's class. It rejects any other message with
 * IllegalArgumentException and passes a matching one to the subclass's mergeInto.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.qd;

public abstract class AbstractMessageBuilder3<MessageType extends qd<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder3<MessageType, BuilderType>>
        implements MessageBuilder {
    @Override
    public final MessageBuilder mergeFrom5(ProtoMessage message) {
        if (!this.getDefaultInstance().getClass().isInstance(message)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        return this.mergeInto((MessageType) (qd) message);
    }

    protected abstract BuilderType mergeInto(MessageType message);
}
