/*
 * Yields start, start+step and so on until the value equals endInclusive; for example start 1, end
 * 5, step 2 yields 1, 3, 5.
 */
package com.bratavio.core;

import java.util.NoSuchElementException;

/**
 * An iterator over a sequential range of int values.
 *
 */
public final class IntRangeIterator extends kotlin.collections.IntIterator {
  private final int end;
  private final int step;
  private boolean hasNextFlag;
  private int next;

  public IntRangeIterator(int start, int endInclusive, int step) {
    this.step = step;
    this.end = endInclusive;
    this.hasNextFlag = (step > 0) ? (start <= endInclusive) : (start >= endInclusive);
    // For an empty range next is set to end, so the first nextInt sees value == end with the flag
    // false and throws.
    this.next = this.hasNextFlag ? start : endInclusive;
  }

  @Override
  public boolean hasNext() {
    return hasNextFlag;
  }

  @Override
  public int nextInt() {
    int value = next;
    if (value == end) {
      if (!hasNextFlag) {
        throw new NoSuchElementException();
      }
      hasNextFlag = false;
    } else {
      next += step;
    }
    return value;
  }
}
