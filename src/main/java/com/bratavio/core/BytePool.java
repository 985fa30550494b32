/*
 * Recycles fixed 65536-byte chunks. obtain pops the most recently freed chunk or allocates a new
 * one, and release pushes chunks back. allocatedCount counts chunks handed out and not yet
 * returned. targetSize limits how many free chunks are kept, and all methods synchronize on the
 * pool.
 */
package com.bratavio.core;

import java.util.Arrays;

public final class BytePool {
	private int availableCount = 0;
	private ByteChunk[] availableBuffers = new ByteChunk[100];
	private final ByteChunk[] singleBuffer = new ByteChunk[1];
	private int allocatedCount;
	private int targetSize;

	public final synchronized void release(
	final ByteChunk[] chunks
	 )  {
		int length = chunks.length;
		int required = availableCount + length;
		ByteChunk[] buffers = availableBuffers;
		if (required >= buffers.length) {
			// The array at least doubles. For example, with 100 slots, 99 free chunks and 1 more
			// released, required is 100, so the array grows to 200.
			availableBuffers = Arrays.copyOf(buffers, Math.max(buffers.length + buffers.length, required));
		}

		for (int i = 0; i < length; ++i) {
			ByteChunk chunk = chunks[i];
			Assertions.checkArgument(chunk.data.length == 65536);
			availableBuffers[availableCount++] = chunk;
		}
		allocatedCount -= chunks.length;
		// Wakes any threads waiting on this pool's monitor.
		notifyAll();
	}

	public final synchronized ByteChunk obtain() {
		ByteChunk chunk;
		allocatedCount += 1;
		int i = availableCount;
		if (i > 0) {
			ByteChunk[] buffers = availableBuffers;
			availableCount = i - 1;
			chunk = buffers[i - 1];
			buffers[i - 1] = null;
		} else {
			chunk = new ByteChunk(new byte[65536], 0);
		}

		return chunk;
	}

	public final synchronized void trimToTarget() {
		// Keeps enough free chunks to fill the target. For example, a target of 262144 gives 4
		// chunks; with 1 allocated, 3 free ones are kept and any above index 2 are dropped.
		int i = Math.max(0, MathUtils2.floorDiv(targetSize, 65536) - allocatedCount);
		if (i >= availableCount) {
			return;
		}

		Arrays.fill(availableBuffers, i, availableCount, null);
		availableCount = i;
	}

	public final synchronized void trim() {
		setTargetSize(0);
	}

	public final synchronized void setTargetSize(
	final int targetSize
	 )  {
		int i = this.targetSize;
		this.targetSize = targetSize;
		// Trims only when the target shrinks; raising it never allocates.
		if (targetSize < i) {
			trimToTarget();
		}
	}

	public final synchronized int getTotalBytes() {
		return allocatedCount * 65536;
	}

	public final synchronized void releaseOne(
	final ByteChunk chunk
	 )  {
		// Reuses a one-slot array, which is safe because the method holds the pool lock.
		singleBuffer[0] = chunk;
		release(singleBuffer);
	}

	public BytePool(
	final boolean flag,
	final int size
	 )  {
	}
}
