/*
 * Steps through chunks one at a time, pairing a per-chunk time from chunkStream with a chunk
 * length from source that changes only where a new run starts. Both streams are read from offset
 * 12: chunkStream yields the chunk count and source the run count, whose first run must start at
 * 1. Call nextChunk until it returns false.
 */
package com.bratavio.core;

final class ChunkReader {
  public int chunkLength;
  public final int chunkCount;
  public long sampleTime;

  private final CodedByteReader source;
  private final CodedByteReader chunkStream;
  private final boolean isSampled;

  private int chunksLeft;
  private int nextChunkStart;
  public int chunkIndex;

  public ChunkReader(CodedByteReader source, CodedByteReader chunkStream, boolean isSampled) {
    this.source = source;
    this.chunkStream = chunkStream;
    this.isSampled = isSampled;
    chunkStream.setPosition(12);
    this.chunkCount = chunkStream.readPositiveInt();
    source.setPosition(12);
    chunksLeft = source.readPositiveInt();
    ArgumentChecks.checkArgument(source.readInt() == 1, "first_chunk must be 1");
    chunkIndex = -1;
  }

  public final boolean nextChunk() {
    if (++chunkIndex == chunkCount) {
      return false;
    }
    sampleTime = isSampled ?
        chunkStream.readPositiveLong() : chunkStream.readLongBigEndian32();
    if (chunkIndex == nextChunkStart) {
      chunkLength = source.readPositiveInt();
      source.skipBytes(4);
      // Run starts are stored 1-based, so subtracting 1 lines them up with chunkIndex; -1 after
      // the last run keeps the current chunkLength for every remaining chunk.
      nextChunkStart = --chunksLeft > 0 ? source.readPositiveInt() - 1 : -1;
    }
    return true;
  }
}
