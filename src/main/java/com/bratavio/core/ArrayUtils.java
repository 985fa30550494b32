/*
 * Static array helpers: a null-tolerant membership test for object arrays that compares with
 * Objects.equal, so a null element matches a null target; a membership test for int arrays; and a
 * varargs concatenation that keeps the first array's runtime type and appends the others in
 * argument order.
 */
package com.bratavio.core;

import com.google.android.gms.common.internal.Objects;

import java.lang.reflect.Array;
import java.util.Arrays;

public final class ArrayUtils {

    public static <T> boolean containsElement(T[] items, T element) {
        // A null array counts as length 0, so the loop is skipped and the result is false.
        int length = items != null ? items.length : 0;

        for (int index = 0; index < length; index++) {
            if (Objects.equal(items[index], element)) {
                // index is never negative here, so a match always returns true.
                return index >= 0;
            }
        }

        return false;
    }

    public static <T> T[] concatArrays(T[]... arrays) {
        if (arrays.length == 0) {
            // With no arguments, the element type comes from the varargs array's own class. For
            // example, a String[][] argument yields an empty String[].
            return (T[]) Array.newInstance(arrays.getClass().getComponentType().getComponentType(), 0);
        }
        int len = 0;
        for (int i = 0; i < arrays.length; i++) {
            // A null inner array throws NullPointerException here.
            len += arrays[i].length;
        }

        // Arrays.copyOf keeps arrays[0]'s runtime type and fills the extra slots with null until
        // the loop overwrites them. For example, lengths 2 and 3 give len 5: copyOf fills slots 0
        // to 1 and the loop copies into slots 2 to 4.
        T[] ret = (T[]) Arrays.copyOf(arrays[0], len);

        // Counts the elements written so far, which is also the offset for the next copy.
        int bytesWritten = arrays[0].length;
        for (int i = 1; i < arrays.length; i++) {
            T[] array = arrays[i];
            int length = array.length;
            System.arraycopy(array, 0, ret, bytesWritten, length);
            bytesWritten += length;
        }

        return ret;
    }

    public static boolean containsInt(int[] ids, int id) {
        if (ids == null) {
            return false;
        }
        for (int i : ids) {
            if (i == id) {
                return true;
            }
        }
        return false;
    }
}
