package com.bratavio.core;

/**
 * An index of entries with offsets, sizes, times and flags.
 */
/* package */ final class ChunkIndex {

  /**
   * The number of entries in the index.
   */
  public final int size;
  /**
   * Offsets of each entry.
   */
  public final long[] offsets;
  /**
   * Sizes of each entry.
   */
  public final int[] sizes;
  /**
   * The maximum size of an entry.
   */
  public final int maxSize;
  /**
   * Flags of each entry.
   */
  public final int[] flags;
  /**
   * Times of each entry in microseconds.
   */
  public final long[] timesUs;

  /**
   * @param sizes See {@link #sizes}.
   * @param offsets See {@link #offsets}.
   * @param timesUs See {@link #timesUs}.
   * @param flags See {@link #flags}.
   */
  public ChunkIndex(long[] offsets, int[] sizes, int maxSize, long[] timesUs, int[] flags) {
    // All four arrays must have the same length, and size takes that length. maxSize is not
    // checked.
    int chunkCount = timesUs.length;
    Assertions.checkArgument(sizes.length == chunkCount);
    int analysisWindow = offsets.length;
    Assertions.checkArgument(analysisWindow == chunkCount);
    Assertions.checkArgument(flags.length == chunkCount);
    this.offsets = offsets;
    this.sizes = sizes;
    this.maxSize = maxSize;
    this.timesUs = timesUs;
    this.flags = flags;
    this.size = analysisWindow;
  }

  /**
   * Returns the index of the keyframe at or before a given {@code timeUs}, or -1 if there is no such
   * keyframe.
   */
  public int findPrecedingSyncFrame(long timeUs) {
    // The loop walks backward from the floor match to the first entry with flag bit 0x1. A
    // negative start yields -1.
    for (int i = MathUtils2.binarySearchFloor(timesUs, timeUs, true, false); i >= 0; i--) {
      if ((flags[i] & 1) != 0) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns the index of the keyframe after or at a given {@code timeUs}, or -1 if there is no such
   * keyframe.
   */
  public int findFollowingSyncFrame(long timeUs) {
    // The loop walks forward from the ceiling match to the first entry with flag bit 0x1, or to
    // the end.
    for (int i = MathUtils2.binarySearchCeiling(timesUs, timeUs, true, false); i < timesUs.length;
        i++) {
      if ((flags[i] & 1) != 0) {
        return i;
      }
    }
    return -1;
  }
}
