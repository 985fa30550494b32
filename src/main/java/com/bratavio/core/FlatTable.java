/*
 * Reads a flatbuffer table. readRoot locates the root table in a buffer, and the accessors use the
 * inherited helpers to look up an int type id in vtable slot 4 and a vector of table references in
 * slot 6.
 */
package com.bratavio.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlatTable extends FlatBufferTable {
    // The root table offset is stored as a little-endian int at the buffer's current position.
    public static FlatTable readRoot(ByteBuffer byteBuffer, FlatTable table) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // Example: if position 0 holds 12, the table starts at byte 12. Setting the order changes
        // the caller's buffer for all later reads too.
        return table.assign(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    public static FlatTable getRootAs(ByteBuffer byteBuffer) {
        return readRoot(byteBuffer, new FlatTable());
    }

    public FlatTable assign(int position, ByteBuffer byteBuffer) {
        init8(position, byteBuffer);
        return this;
    }

    public void init8(int buf, ByteBuffer byteBuffer) {
        init(buf, byteBuffer);
    }

    public int getTypeId() {
        int i = __offset(4);
        return i != 0 ? this.byteBuffer.getInt(i + this.bufferOffset) : 0;
    }

    public FlatTable2 getElement(FlatTable2 obj, int j) {
        int i = __offset(6);
        // Each element is a 4-byte offset, so j must lie in 0 to getCount()-1. An absent field
        // yields null, just as getTypeId and getCount yield 0.
        return i != 0 ? obj.reset(__indirect(__vector_end(i) + (j * 4)), byteBuffer) : null;
    }

    public int getCount() {
        int i = __offset(6);
        return i != 0 ? __vector_len(i) : 0;
    }
}
