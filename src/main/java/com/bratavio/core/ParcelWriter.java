/*
 * Serializes fields into an Android Parcel in a tagged layout, where each field starts with an int
 * whose low 16 bits hold the field id and whose high 16 bits hold the payload size. Fixed-size
 * values write the tag and the value directly: 4 bytes for int, boolean and float, 8 for long and
 * double. Variable-size values go through startVariableBlock and finishVariableBlock, which set
 * the size bits to all ones, reserve a separate length int and back-fill it once the payload is
 * written. Callers bracket all field writes for one object between beginObjectHeader and
 * finishObjectHeader.
 */
package com.bratavio.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {

    /**
     * Null handling shared by the nullable writers: a non-null value becomes a length-prefixed
     * block, and a null value with isNullValue true becomes a bare tag of size 0. A null value
     * with isNullValue false leaves the field out entirely.
     */
    public static void writeStringArray(Parcel parcel, int parcelableId, String[] stringArr, boolean isNullValue) {
        if (stringArr != null) {
            int header = startVariableBlock(parcel, parcelableId);
            parcel.writeStringArray(stringArr);
            finishVariableBlock(parcel, header);
            return;
        }
        if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    public static void writeBundle(Parcel parcel, int parcelableId, Bundle b, boolean isNullValue) {
        if (b != null) {
            int header = startVariableBlock(parcel, parcelableId);
            parcel.writeBundle(b);
            finishVariableBlock(parcel, header);
            return;
        }
        if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    /**
     * A boolean takes a full 4-byte int, 1 or 0, so the tag records size 4.
     */
    public static void writeBoolean(Parcel parcel, int parcelableId, boolean val) {
        writeTag(parcel, parcelableId, 4);
        parcel.writeInt(val ? 1 : 0);
    }

    public static void writeByteArray(Parcel parcel, int parcelableId, byte[] b, boolean isNullValue) {
        if (b != null) {
            int header = startVariableBlock(parcel, parcelableId);
            parcel.writeByteArray(b);
            finishVariableBlock(parcel, header);
            return;
        }
        if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    /**
     * Boxed numbers use the same fixed-size tag as their primitive forms, and their null handling
     * matches the block writers but without a length int.
     */
    public static void writeFloatObject(Parcel parcel, int parcelableId, Float val, boolean isNullValue) {
        if (val != null) {
            writeTag(parcel, parcelableId, 4);
            parcel.writeFloat(val);
        } else if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    /**
     * Writes the element count, then for each element either 0 for null or a size-prefixed nested
     * parcelable. Elements here are written with flags 0, while writeParcelableArray passes its
     * flags through.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int parcelableId, List<T> list, boolean isNullValue) {
        if (list != null) {
            int header = startVariableBlock(parcel, parcelableId);
            int N = list.size();
            parcel.writeInt(N);
            for (int i = 0; i < N; i++) {
                Parcelable item = list.get(i);
                if (item == null) {
                    parcel.writeInt(0);
                } else {
                    writeNestedParcelable(parcel, item, 0);
                }
            }
            finishVariableBlock(parcel, header);
            return;
        }
        if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    /**
     * The binder goes inside a length-prefixed block like any variable-size value, so the recorded
     * length is however many bytes writeStrongBinder consumed.
     */
    public static void writeStrongBinder(Parcel parcel, int parcelableId, IBinder binder, boolean isNullValue) {
        if (binder != null) {
            int header = startVariableBlock(parcel, parcelableId);
            parcel.writeStrongBinder(binder);
            finishVariableBlock(parcel, header);
            return;
        }
        if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    public static void writeBooleanObject(Parcel parcel, int parcelableId, Boolean flag, boolean isNullValue) {
        if (flag != null) {
            writeTag(parcel, parcelableId, 4);
            parcel.writeInt(flag ? 1 : 0);
        } else if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    public static void writeString(Parcel parcel, int parcelableId, String val, boolean isNullValue) {
        if (val != null) {
            int header = startVariableBlock(parcel, parcelableId);
            parcel.writeString(val);
            finishVariableBlock(parcel, header);
            return;
        }
        if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    public static void writeFloat(Parcel parcel, int parcelableId, float val) {
        writeTag(parcel, parcelableId, 4);
        parcel.writeFloat(val);
    }

    /**
     * Doubles and longs record size 8 in the tag.
     */
    public static void writeDoubleObject(Parcel parcel, int parcelableId, Double val, boolean isNullValue) {
        if (val != null) {
            writeTag(parcel, parcelableId, 8);
            parcel.writeDouble(val);
        } else if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    // Back-fills the length slot written by startVariableBlock with the payload size.
    private static void finishVariableBlock(Parcel out, int startPos) {
        int endPos = out.dataPosition();
        // startPos is the position just after the reserved length int, so startPos - 4 is that
        // slot. For example, a payload running from 12 to 40 stores 28 there.
        out.setDataPosition(startPos - 4);
        out.writeInt(endPos - startPos);
        // Restores the write position to the end so that later fields append after this block.
        out.setDataPosition(endPos);
    }

    // Writes a header flagged as "length follows" plus a placeholder length; returns the payload start.
    private static int startVariableBlock(Parcel out, int parcelableId) {
        // -65536 is 0xFFFF0000, so the size bits are all ones. The id must fit in 16 bits, or it
        // would overlap those bits.
        out.writeInt(parcelableId | -65536);
        out.writeInt(0);
        // The returned position points just past the placeholder, which finishVariableBlock relies
        // on to locate it.
        return out.dataPosition();
    }

    /**
     * The value writes itself into the block with the caller's flags, and its size is measured
     * afterwards rather than declared.
     */
    public static void writeParcelable(Parcel parcel, int parcelableId, Parcelable val, int flags, boolean isNullValue) {
        if (val != null) {
            int header = startVariableBlock(parcel, parcelableId);
            val.writeToParcel(parcel, flags);
            finishVariableBlock(parcel, header);
            return;
        }
        if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    /**
     * Writes the count, then each value as an int. There is no per-element null marker, so a null
     * element throws NullPointerException on unboxing.
     */
    public static void writeIntegerList(Parcel parcel, int parcelableId, List<Integer> list, boolean isNullValue) {
        if (list != null) {
            int header = startVariableBlock(parcel, parcelableId);
            int N = list.size();
            parcel.writeInt(N);
            for (int i = 0; i < N; i++) {
                parcel.writeInt(list.get(i).intValue());
            }
            finishVariableBlock(parcel, header);
            return;
        }
        if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    public static void writeLongObject(Parcel parcel, int parcelableId, Long val, boolean isNullValue) {
        if (val != null) {
            writeTag(parcel, parcelableId, 8);
            parcel.writeLong(val.longValue());
        } else if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    public static void writeLong(Parcel parcel, int parcelableId, long val) {
        writeTag(parcel, parcelableId, 8);
        parcel.writeLong(val);
    }

    public static void writeInt(Parcel parcel, int parcelableId, int val) {
        writeTag(parcel, parcelableId, 4);
        parcel.writeInt(val);
    }

    // Writes a non-null marker that is then overwritten with the size of the nested parcelable.
    private static void writeNestedParcelable(Parcel parcel, Parcelable p, int parcelableFlags) {
        int sizePos = parcel.dataPosition();
        // The list and array writers write 0 for a null element, so this slot tells a present
        // element apart from a null one. For example, a parcelable spanning positions 24 to 56
        // leaves 32 here.
        parcel.writeInt(1);
        int startPos = parcel.dataPosition();
        p.writeToParcel(parcel, parcelableFlags);
        int endPos = parcel.dataPosition();
        parcel.setDataPosition(sizePos);
        int parcelableSize = endPos - startPos;
        parcel.writeInt(parcelableSize);
        // Moves back to the end so that the next element is written after this one.
        parcel.setDataPosition(endPos);
    }

    public static void writeIntArray(Parcel parcel, int parcelableId, int[] iArr, boolean isNullValue) {
        if (iArr != null) {
            int header = startVariableBlock(parcel, parcelableId);
            parcel.writeIntArray(iArr);
            finishVariableBlock(parcel, header);
            return;
        }
        if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    public static void writeStringList(Parcel parcel, int parcelableId, List<String> list, boolean isNullValue) {
        if (list != null) {
            int header = startVariableBlock(parcel, parcelableId);
            parcel.writeStringList(list);
            finishVariableBlock(parcel, header);
            return;
        }
        if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    /**
     * Same layout as writeParcelableList, except that each element is written with the given
     * flags.
     */
    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int parcelableId, T[] tArr, int flags, boolean isNullValue) {
        if (tArr != null) {
            int header = startVariableBlock(parcel, parcelableId);
            int N = tArr.length;
            parcel.writeInt(N);
            for (int i = 0; i < N; i++) {
                Parcelable item = tArr[i];
                if (item == null) {
                    parcel.writeInt(0);
                } else {
                    writeNestedParcelable(parcel, item, flags);
                }
            }
            finishVariableBlock(parcel, header);
            return;
        }
        if (isNullValue) {
            writeTag(parcel, parcelableId, 0);
        }
    }

    /**
     * Opens the enclosing object block under the fixed id 20293 and returns the payload start.
     * Pass that value to finishObjectHeader after the last field so that the object's length is
     * back-filled.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return startVariableBlock(parcel, 20293);
    }

    public static void finishObjectHeader(Parcel parcel, int headerPosition) {
        finishVariableBlock(parcel, headerPosition);
    }

    // Packs the field id into the low 16 bits and the payload size into the high 16 bits.
    private static void writeTag(Parcel parcel, int parcelableId, int len) {
        // For example, id 3 with size 4 gives 0x00040003, while size 0 leaves just the id, which
        // marks a null field.
        parcel.writeInt(parcelableId | (len << 16));
    }
}
