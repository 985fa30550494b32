/*
 * Describes a message field by wire type, field number and whether it repeats; fields of one type
 * are ordered among themselves.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzewj;

public abstract interface ProtoFieldInfo<T extends ProtoFieldInfo<T>>
        extends Comparable<T>
{
    public abstract zzewj getWireType();

    public abstract int getNumber();

    public abstract boolean isRepeated();
}
