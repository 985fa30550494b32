/*
 * Orders string keys by where they appear in KeyOrdering.orderedKeys, through a single shared
 * comparator.
 */
package com.bratavio.core;

import java.util.Comparator;
import java.util.List;

final class IndexComparator implements Comparator {
  static final Comparator INSTANCE = new IndexComparator();

  @Override
  public final int compare(Object left, Object right) {
    String leftKey = (String) left;
    String rightKey = (String) right;
    List<String> list = KeyOrdering.orderedKeys;
    // For orderedKeys ["a","b"], compare("b","a") gives 1 - 0 = 1. A key that is not in the list
    // has index -1, so it sorts before every listed key.
    return list.indexOf(leftKey) - list.indexOf(rightKey);
  }

  private IndexComparator() {
  }
}
