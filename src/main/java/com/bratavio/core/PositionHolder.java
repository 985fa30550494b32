package com.bratavio.core;

/**
 * Holds one public, mutable long that starts at 0 and can be shared between methods by reference.
 */
public final class PositionHolder {

	public long value;

	public PositionHolder() {}
}
