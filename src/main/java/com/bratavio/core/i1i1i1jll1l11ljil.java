/*
 * Wraps one float that is compared by exact value and returned unchanged from the d90 method.
 */
package com.bratavio.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class i1i1i1jll1l11ljil implements d90 {
  private final float relativeSize;

  public i1i1i1jll1l11ljil(float relativeSize) {
    this.relativeSize = relativeSize;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof i1i1i1jll1l11ljil)) {
      return false;
    }

    i1i1i1jll1l11ljil that = (i1i1i1jll1l11ljil) o;
    return relativeSize == that.relativeSize;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode on a one-element array gives 31 plus Float.hashCode: for 1.0f that is 31 +
    // 1065353216 = 1065353247.
    return Arrays.hashCode(new Object[] {relativeSize});
  }

  // The stored size is returned unchanged, whatever the bounds.
  @Override
  public float ijijijljiijijliil(RectF bounds) {
    return relativeSize;
  }
}
