/*
 * Immutable pair of x and y scale factors, with a shared IDENTITY value of 1 by 1.
 */
package com.bratavio.core;

public final class Scale {
    public static final Scale IDENTITY = new com.bratavio.core.Scale(1.0F, 1.0F);

    public final float scaleX;
    public final float scaleY;
    /**
     * Holds scaleX times 1000, rounded to an int; for a scaleX of 1.5 it is 1500.
     */
    private final int scaledKey;

    public Scale(float scaleX1, float scaleY) {
        scaleX = scaleX1;
        this.scaleY = scaleY;
        int j = Math.round(scaleX1 * 1000F);
        scaledKey = j;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag1;
        boolean flag2;
        flag2 = true;
        flag1 = false;
        if (this != obj) {
            if (obj == null || com.bratavio.core.Scale.class != obj.getClass()) {
                flag1 = false;
            } else {
                if (scaleX != ((Scale) obj).scaleX) {
                    flag2 = false;
                }
                flag1 = flag2;
            }
        } else {
            flag1 = true;
        }
        return flag1;
    }

    @Override
    public final int hashCode() {
        int k1 = Float.floatToRawIntBits(scaleX);
        int i = (k1 + 527) * 31 + Float.floatToRawIntBits(1.0F);
        return i;
    }

    /**
     * The result is in thousandths of the scale: with a scaleX of 1.5, scale(2) returns 1500 times
     * 2, which is 3000, computed in long.
     */
    public final long scale(long l) {
        return scaledKey * l;
    }

}
