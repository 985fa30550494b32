/*
 * Value type whose instances all compare equal to one another and share hash code 0, so any
 * instance matches EMPTY in hashed collections.
 */
package com.bratavio.core;

public final class Absent {
    public static final Absent EMPTY = new Absent(0);
    public final int value;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || Absent.class != obj.getClass()) {
            return false;
        }
        return true;
    }

    public Absent(int i) {
        this.value = 0;
    }

    @Override
    public final int hashCode() {
        return 0;
    }
}
