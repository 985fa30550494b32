/*
 * Raw List extension that adds ByteString elements, exposes raw elements and the backing list, and
 * returns a mutable copy.
 */
package com.bratavio.core;

import androidx.datastore.preferences.protobuf.ByteString;

import java.util.List;

public interface ProtoByteStringList extends List {
    void addByteString(ByteString byteString);

    Object getRawElement(int index);

    List<?> getUnderlyingList();

    ProtoByteStringList mutableCopy();
}
