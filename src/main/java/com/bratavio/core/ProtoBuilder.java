/*
 * Builder contract for MessageLite values. It can build or buildPartial, and it can merge from a
 * message, from bytes, or from bytes with a k1 argument; each merge returns a ProtoBuilder.
 */
package com.bratavio.core;

public interface ProtoBuilder extends SessionProvider2, Cloneable {

    MessageLite buildPartial();
    MessageLite build();

    ProtoBuilder mergeFrom4(MessageLite msgLite);

    ProtoBuilder mergeFrom2(byte[] bs);

    ProtoBuilder mergeFrom3(byte[] bs, com.google.android.gms.internal.measurement.k1 registry);
}
