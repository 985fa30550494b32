/*
 * Keeps a set of bit flags in one int, with shortcut checks for bit 1, bit 4 and the sign bit.
 */
package com.bratavio.core;

public class FlagHolder {
    private int flags;

    public void clearFlags() {
        this.flags = 0;
    }

    public final boolean isFlagSet1() {
        return isFlagSet(1);
    }

    public final boolean isFlagSet4() {
        return isFlagSet(4);
    }

    public final boolean isFlagSetMin() {
        return isFlagSet(Integer.MIN_VALUE);
    }

    /**
     * True only when every bit of the mask is set: with flags 5, mask 4 gives true and mask 6
     * gives false.
     */
    protected final boolean isFlagSet(int i) {
        return (this.flags & i) == i;
    }

    // Sets the sign bit; the argument is not used.
    public final void setFlagBit31(int i) {
        this.flags = 0x80000000 | this.flags;
    }

    public final void setFlags(int i) {
        this.flags = i;
    }
}
