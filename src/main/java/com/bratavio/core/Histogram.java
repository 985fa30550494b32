package com.bratavio.core;

import java.util.ArrayList;
import java.util.List;

/** Computes an object's {@link Bucket buckets}. */
public final class Histogram {

  private final String[] names;
  private final double[] lowerBounds;
  private final double[] upperBounds;
  private final int[] counts;
  private int total;

  /** @param builder The builder containing the data with which to populate the histogram. */
  Histogram(HistogramBuilder builder, Placeholder10 placeholder10) {
    // The bucket count comes from the upper bounds. Names and lower bounds must have the same
    // size.
    final int bucketCount = builder.upperBounds.size();
    names = builder.names.toArray(new String[bucketCount]);
    upperBounds = toDoubleArray(builder.upperBounds);
    lowerBounds = toDoubleArray(builder.lowerBounds);
    counts = new int[bucketCount];
    total = 0;
  }

  private static final double[] toDoubleArray(List<Double> list) {
    final int size = list.size();
    double[] primitive = new double[size];

    for (int i = 0; i < size; ++i) {
      primitive[i] = list.get(i).doubleValue();
    }

    return primitive;
  }

  /**
   * @param value The data point to add.
   */
  public final void add(double value) {
    // Counted even when the value falls in no bucket, so the bucket fractions can sum to less than
    // 1.
    ++total;

    // Each bucket covers lower <= value < upper. The early exit relies on buckets being sorted by
    // ascending lower bound.
    for (int i = 0; i < lowerBounds.length; i++) {
      if (lowerBounds[i] <= value && value < upperBounds[i]) {
        ++counts[i];
      }

      if (value < lowerBounds[i]) {
        break;
      }
    }
  }

  /** @return A new list of computed buckets. */
  public final List<Bucket> toBuckets() {
    final List<Bucket> buckets = new ArrayList<>(names.length);

    for (int i = 0; i < names.length; ++i) {
      // The fraction is this bucket's count over all added values, e.g. 3 of 4 gives 0.75. With
      // nothing added it is 0/0, which is NaN.
      buckets.add(new Bucket(names[i], lowerBounds[i], upperBounds[i], (double) counts[i] / total, counts[i]));
    }

    return buckets;
  }
}
