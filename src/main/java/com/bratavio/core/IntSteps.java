package com.bratavio.core;

public final class IntSteps {
  /**
   * Returns the last value reached when stepping from start towards end by step.
   * Throws if step is zero.
   */
  public static final int wrapStep(int start, int end, int step) {
    // Example: wrapStep(0, 10, 3) gives 10 - 1 = 9, the last of 0, 3, 6, 9. If start has already
    // reached or passed end, end is returned.
    if (step > 0) {
      if (start < end) {
        return end - stepDistance(end, start, step);
      }
    } else if (step >= 0) {
      throw new IllegalArgumentException("Step is zero.");
    } else if (start > end) {
      return end + stepDistance(start, end, -step);
    }
    return end;
  }

  /**
   * Unlike %, the result is never negative: floorMod(-7, 3) is 2.
   */
  private static final int floorMod(int value, int modulus) {
    int remainder = value % modulus;
    return remainder < 0 ? remainder + modulus : remainder;
  }

  private static final int stepDistance(int a, int b, int modulus) {
    return floorMod(floorMod(a, modulus) - floorMod(b, modulus), modulus);
  }
}
