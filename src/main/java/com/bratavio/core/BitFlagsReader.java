package com.bratavio.core;

/**
 * Exposes flag and value state both as whole arrays and by index, and returns ServiceHandle
 * entries by position.
 */
public interface BitFlagsReader {

    public abstract boolean[] getBooleanFlags();

    public abstract ServiceHandle getEntry(int i);

    public abstract boolean[] getDefaultFlags();

    public abstract long[] getLongValues();

    public abstract boolean[] getBooleanValues();

    boolean isEnabled(int i);

    boolean isFlagSet(int bitIndex);
}
