package com.bratavio.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Both lists hold the same arrays: buffers in release order for eviction, buffersBySize in
 * comparator order for lookup. currentSize is the sum of their lengths.
 */
public final class ByteArrayPool {

    // Константы и переменные
    protected static final Comparator<byte[]> comparator = new ByteArrayLengthComparator();
    private final List<byte[]> buffers = new ArrayList<>();
    private final List<byte[]> buffersBySize = new ArrayList<>(64);
    private int currentSize = 0;
    private final int sizeLimit;

    // Конструктор
    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    // Удаляет самые старые буферы, пока общий размер больше sizeLimit байт
    private synchronized void trimToSize() {
        while (currentSize > sizeLimit) {
            byte[] buffer = buffers.remove(0);
            buffersBySize.remove(buffer);
            currentSize -= buffer.length;
        }
    }

    public synchronized byte[] getBuf(int bufferSize) {
        for (int i = 0; i < buffersBySize.size(); i++) {
            byte[] buffer = buffersBySize.get(i);
            if (buffer.length >= bufferSize) {
                // The buffer returned may be longer than requested, so callers must rely on
                // bufferSize, not buffer.length.
                currentSize -= buffer.length;
                buffersBySize.remove(i);
                // remove(Object) uses equals, which for arrays is identity, so exactly this
                // instance leaves the other list.
                buffers.remove(buffer);
                return buffer;
            }
        }
        return new byte[bufferSize];
    }

    public synchronized void releaseBuf(byte[] buffer) {
        if (buffer == null) {
            return;
        }
        // Arrays over sizeLimit bytes are never pooled, since one alone would exceed the cap.
        if (buffer.length > sizeLimit) {
            return;
        }
        buffers.add(buffer);
        int pos = Collections.binarySearch(buffersBySize, buffer, comparator);
        if (pos < 0) {
            // A miss returns -(insertion point)-1, so -3 becomes index 2.
            pos = -pos - 1;
        }
        buffersBySize.add(pos, buffer);
        currentSize += buffer.length;
        // Evicts oldest first. For example, with a 4096-byte limit, 4000 pooled plus a 200-byte
        // release gives 4200, which is trimmed until at most 4096.
        trimToSize();
    }
}
