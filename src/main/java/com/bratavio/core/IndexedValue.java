/*
 * Immutable triple that pairs a MessageHandler with an int index and an arbitrary payload, all as
 * public final fields.
 */
package com.bratavio.core;

public final class IndexedValue {

    public final MessageHandler handle;
    public final int index;
    public final Object payload;

    public IndexedValue(MessageHandler messageHandler, int i, Object obj) {
        this.handle = messageHandler;
        this.index = i;
        this.payload = obj;
    }
}
