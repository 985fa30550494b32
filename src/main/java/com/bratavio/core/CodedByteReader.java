/*
 * Sequential reader over a byte array, where position moves forward with each read and limit marks
 * the end of readable data. Multi-byte reads are big-endian, except readUnsignedShortLE and
 * readFixedLong32, which are little-endian. Typed reads index the array directly, and only
 * setLimit and setPosition check ranges, so callers check remaining() before reading. A buffer can
 * be reused through setBuffer or ensureCapacity, and both reset position to zero.
 */
package com.bratavio.core;

public final class CodedByteReader {

    public byte[] buffer;
    /**
     * End of readable data, which may be less than buffer.length.
     */
    private int limit;
    private int position;

    /**
     * Leaves buffer null, so getBufferCapacity reports 0 until setBuffer or ensureCapacity
     * supplies an array.
     */
    public CodedByteReader() {
    }

    public CodedByteReader(byte[] data) {
        this.buffer = data;
        this.limit = data.length;
    }

    public CodedByteReader(int size) {
        this.buffer = new byte[size];
        this.limit = size;
    }

    /**
     * Keeps the array but marks it empty, so remaining() becomes 0.
     */
    public void reset() {
        this.position = 0;
        this.limit = 0;
    }

    public void setBuffer(byte[] data, int length) {
        this.buffer = data;
        this.limit = length;
        this.position = 0;
    }

    public int getPosition() {
        return position;
    }

    public int getLimit() {
        return limit;
    }

    public int getBufferCapacity() {
        return buffer == null ? 0 : buffer.length;
    }

    /**
     * Reuses the current array when it holds at least size bytes, and otherwise allocates a new
     * zeroed one without copying old contents. Either way limit becomes size and position becomes
     * 0. For example, capacity 8 with size 16 gives a new 16-byte array.
     */
    public void ensureCapacity(int size) {
        byte[] current = buffer;
        byte[] target = getBufferCapacity() < size ? new byte[size] : current;
        setBuffer(target, size);
    }

    public int remaining() {
        return limit - position;
    }

    public void setLimit(int newLimit) {
        // The limit may equal buffer.length but may not exceed it.
        Preconditions4.checkArgument(newLimit >= 0 && newLimit <= buffer.length);
        this.limit = newLimit;
    }

    public void setPosition(int newPosition) {
        // Position may equal limit, leaving nothing to read, but may not pass it. skipBytes relies
        // on this check, so a skip that lands below zero also fails.
        Preconditions4.checkArgument(newPosition >= 0 && newPosition <= limit);
        this.position = newPosition;
    }

    public void skipBytes(int skip) {
        setPosition(position + skip);
    }

    public void readBytes(byte[] target, int offset, int length) {
        // System.arraycopy throws if the source range runs past the array end, and then position
        // is not moved.
        System.arraycopy(buffer, position, target, offset, length);
        position += length;
    }

    // A trailing NUL byte inside the limit is left out of the string.
    public String readString(int length) {
        if (length == 0) {
            return "";
        }
        // Bytes 'a','b','c',0 read with length 4 give "abc", yet position still advances by 4. The
        // NUL test runs only when the last byte lies before limit, and decoding uses the platform
        // default charset.
        String decoded = new String(buffer, position, length - (position + length - 1 < limit && buffer[position + length - 1] == 0 ? 1 : 0));
        position += length;
        return decoded;
    }

    public int readInt() {
        byte[] b = buffer;
        int pos = position;
        int i1 = pos + 1;
        byte b0 = b[pos];
        int i2 = i1 + 1;
        byte b1 = b[i1];
        int i3 = i2 + 1;
        byte b2 = b[i2];
        position = i3 + 1;
        byte b3 = b[i3];
        // Bytes 0x00 0x00 0x01 0x02 give 258, and a first byte of 0x80 or more gives a negative
        // int.
        return (b0 & 0xff) << 24 | (b1 & 0xff) << 16 | (b2 & 0xff) << 8 | b3 & 0xff;
    }

    /**
     * Used for fields whose top bit must be clear. It throws IllegalStateException on a negative
     * value, after position has already advanced by 4.
     */
    public int readPositiveInt() {
        int v = readInt();
        if (v < 0) {
            throw new IllegalStateException("Top bit not zero: " + v);
        }
        return v;
    }

    public int readUnsignedByte() {
        return buffer[position++] & 0xff;
    }

    public int readUnsignedShortBE() {
        byte[] b = buffer;
        int pos = position;
        int i1 = pos + 1;
        byte b0 = b[pos];
        position = i1 + 1;
        byte b1 = b[i1];
        return (b0 & 0xff) << 8 | b1 & 0xff;
    }

    // Reads a big-endian unsigned short and skips the two bytes after it.
    public int readUnsignedShortSkip() {
        byte[] b = buffer;
        int pos = position;
        int i1 = pos + 1;
        byte b0 = b[pos];
        byte b1 = b[i1];
        position = i1 + 1;
        // Advances four bytes in all: the two that were read and the two that follow.
        position += 2;
        return (b0 & 0xff) << 8 | b1 & 0xff;
    }

    public short readShortBE() {
        byte[] b = buffer;
        int pos = position;
        int i1 = pos + 1;
        byte b0 = b[pos];
        position = i1 + 1;
        byte b1 = b[i1];
        // Unlike readUnsignedShortBE, the cast keeps the sign, so 0xFF 0xFE gives -2.
        return (short) ((b0 & 0xff) << 8 | b1 & 0xff);
    }

    public int readUnsignedShortLE() {
        byte[] b = buffer;
        int pos = position;
        int i1 = pos + 1;
        byte b0 = b[pos];
        position = i1 + 1;
        byte b1 = b[i1];
        // The first byte is the low byte, so 0x02 0x01 gives 0x0102, which is 258.
        return (b0 & 0xff) | (b1 & 0xff) << 8;
    }

    public long readLong() {
        byte[] b = buffer;
        int pos = position;
        int i1 = pos + 1;
        byte b0 = b[pos];
        int i2 = i1 + 1;
        byte b1 = b[i1];
        int i3 = i2 + 1;
        byte b2 = b[i2];
        int i4 = i3 + 1;
        byte b3 = b[i3];
        int i5 = i4 + 1;
        byte b4 = b[i4];
        int i6 = i5 + 1;
        byte b5 = b[i5];
        int i7 = i6 + 1;
        byte b6 = b[i6];
        position = i7 + 1;
        byte b7 = b[i7];
        return (b0 & 0xffL) << 56 | (b1 & 0xffL) << 48 | (b2 & 0xffL) << 40 | (b3 & 0xffL) << 32 | (b4 & 0xffL) << 24 | (b5 & 0xffL) << 16 | (b6 & 0xffL) << 8 | b7 & 0xffL;
    }

    public long readPositiveLong() {
        long v = readLong();
        if (v < 0) {
            throw new IllegalStateException("Top bit not zero: " + v);
        }
        return v;
    }

    /**
     * Reads the same bytes as readInt but widens them with 0xffL masks, so 0xFF 0xFF 0xFF 0xFF
     * gives 4294967295 instead of -1.
     */
    public long readLongBigEndian32() {
        byte[] b = buffer;
        int pos = position;
        int i1 = pos + 1;
        byte b0 = b[pos];
        int i2 = i1 + 1;
        byte b1 = b[i1];
        int i3 = i2 + 1;
        byte b2 = b[i2];
        position = i3 + 1;
        byte b3 = b[i3];
        return (b0 & 0xffL) << 24 | (b1 & 0xffL) << 16 | (b2 & 0xffL) << 8 | b3 & 0xffL;
    }

    public long readFixedLong32() {
        byte[] b = buffer;
        int pos = position;
        int i1 = pos + 1;
        byte b0 = b[pos];
        int i2 = i1 + 1;
        byte b1 = b[i1];
        int i3 = i2 + 1;
        byte b2 = b[i2];
        position = i3 + 1;
        byte b3 = b[i3];
        // Little-endian unsigned 32-bit value, so 0x01 0x00 0x00 0x00 gives 1.
        return (b0 & 0xffL) | (b1 & 0xffL) << 8 | (b2 & 0xffL) << 16 | (b3 & 0xffL) << 24;
    }
}
