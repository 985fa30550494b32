/*
 * Reads a size, then a count, from offset 12 of a tagged value's reader. A zero size marks it not
 * ready, and getErrorCode then reads the next int from that shared reader on every call.
 */
package com.bratavio.core;

final class SampleTableReader implements ErrorStatus {
	private final CodedByteReader reader;
	private final int sampleCount;
	private final int sampleSize;

	public SampleTableReader(TaggedValue taggedValue) {
		CodedByteReader codedByteReader = taggedValue.value;
		this.reader = codedByteReader;
		codedByteReader.setPosition(12);
		this.sampleSize = codedByteReader.readPositiveInt();
		this.sampleCount = codedByteReader.readPositiveInt();
	}

	@Override
	public final int getErrorCode() {
		int i = this.sampleSize;
		return i == 0 ? this.reader.readPositiveInt() : i;
	}

	@Override
	public final int getCount() {
		return this.sampleCount;
	}

	@Override
	public final boolean isReady() {
		return this.sampleSize != 0;
	}
}
