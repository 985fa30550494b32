package com.bratavio.core;

/**
 * Immutable, package-private record of an int index, a long timestamp and an int size.
 */
final class TimestampedEntry {
	final int index;
	final long timestamp;
	final int size;

	public TimestampedEntry(int index, long timestamp, int size) {
		this.index = index;
		this.timestamp = timestamp;
		this.size = size;
	}
	
}
