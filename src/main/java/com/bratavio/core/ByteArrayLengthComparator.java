/*
 * Orders byte arrays by length alone, shortest first, so arrays of equal length compare as equal
 * whatever their contents.
 */
package com.bratavio.core;

import java.util.Comparator;

final class ByteArrayLengthComparator implements Comparator<byte[]> {
    @Override
    public final int compare(byte[] first, byte[] second) {
        // Lengths are never negative, so the difference cannot overflow: lengths 3 and 5 give -2,
        // and the first array sorts first.
        return first.length - second.length;
    }
}
