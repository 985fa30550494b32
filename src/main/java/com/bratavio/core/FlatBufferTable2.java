/*
 * Typed accessors over one FlatBuffers-style table. reset binds the accessor to a table position
 * in a ByteBuffer. Each getter then asks getFieldOffset for a field slot; a result of 0 means the
 * field is absent, and the getter returns 0 or false. Otherwise it reads at bufferOffset plus that
 * offset. Slot 4 holds an int, slot 6 a boolean byte, and slots 8, 12 and 14 shorts. Slot 16 is
 * read both indirectly as one int and as an int vector.
 */
package com.bratavio.core;

import java.nio.ByteBuffer;

public final class FlatBufferTable2 extends FlatBufferTable {
    /**
     * Returns this, so a single instance can be re-pointed at successive tables and chained.
     */
    public FlatBufferTable2 reset(int offset, ByteBuffer byteBuffer) {
        init7(offset, byteBuffer);
        return this;
    }

    public int getOffsetValue() {
        int vtableOffset = getFieldOffset(16);
        if (vtableOffset == 0) {
            return 0;
        }
        int value = readIndirectInt(vtableOffset);
        return value;
    }

    public boolean getEnabled() {
        int vtableOffset = getFieldOffset(6);
        if (vtableOffset == 0) {
            return false;
        }
        // Any nonzero byte reads as true.
        return (byteBuffer.get(vtableOffset + bufferOffset) != 0);
    }

    public int getIntArrayItem(int index) {
        int vtableOffset = getFieldOffset(16);
        if (vtableOffset == 0) {
            return 0;
        }
        // Elements are 4 bytes apart from the position getVectorEnd gives; e.g. index 3 reads 12
        // bytes past it.
        return byteBuffer.getInt(getVectorEnd(vtableOffset) + index * 4);
    }

    public void init7(int offset, ByteBuffer byteBuffer) {
        init(offset, byteBuffer);
    }

    public short getShortA() {
        int vtableOffset = getFieldOffset(8);
        if (vtableOffset == 0) {
            return 0;
        }
        short value = byteBuffer.getShort(vtableOffset + bufferOffset);
        return value;
    }

    public short getShortB() {
        int vtableOffset = getFieldOffset(12);
        if (vtableOffset == 0) {
            return 0;
        }
        short value = byteBuffer.getShort(vtableOffset + bufferOffset);
        return value;
    }

    public short getShortC() {
        int vtableOffset = getFieldOffset(14);
        if (vtableOffset == 0) {
            return 0;
        }
        short value = byteBuffer.getShort(vtableOffset + bufferOffset);
        return value;
    }

    public int getIntValue() {
        int vtableOffset = getFieldOffset(4);
        if (vtableOffset == 0) {
            return 0;
        }
        int value = byteBuffer.getInt(vtableOffset + bufferOffset);
        return value;
    }
}
