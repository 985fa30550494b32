/*
 * Float point that can be reused through a shared pool of initial size 32 created from a zeroed
 * template, or built directly and restored from a Parcel.
 */
package com.bratavio.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PooledPointF extends Pool.Poolable {
    private static Pool<PooledPointF> pool = Pool.create(32, new PooledPointF(0, 0));

    static {
        // Sets the pool's growth factor to 0.5 once, when the class loads.
        pool.setGrowthFactor(0.5f);
    }

    public static final Parcelable.Creator<PooledPointF> CREATOR = new Parcelable.Creator<PooledPointF>() {
        @Override
        public PooledPointF createFromParcel(Parcel source) {
            // Parcel reads build a fresh instance rather than taking one from the pool.
            PooledPointF result = new PooledPointF(0, 0);
            result.readFromParcel(source);
            return result;
        }

        @Override
        public PooledPointF[] newArray(int size) {
            return new PooledPointF[size];
        }
    };
    public float pointX;
    public float pointY;

    public PooledPointF() {}

    public PooledPointF(float x, float y) {
        this.pointX = x;
        this.pointY = y;
    }

    public static PooledPointF obtain(float x, float y) {
        PooledPointF result = pool.acquire();
        result.pointX = x;
        result.pointY = y;
        return result;
    }

    public static PooledPointF obtainEmpty() {
        // Unlike obtain, assigns no coordinates to the acquired instance.
        return pool.acquire();
    }

    public static void recycle(PooledPointF instance) {
        pool.release(instance);
    }

    /**
     * Copies other's coordinates into a pooled instance; other is left unchanged.
     */
    public static PooledPointF copyOf(PooledPointF other) {
        PooledPointF result = pool.acquire();
        result.pointX = other.pointX;
        result.pointY = other.pointY;
        return result;
    }

    @Override
    protected Pool.Poolable newInstance() {
        return new PooledPointF(0, 0);
    }
    public void readFromParcel(Parcel source) {
        // Reads two floats in all, x before y.
        pointX = source.readFloat();
        pointY = source.readFloat();
    }
}
