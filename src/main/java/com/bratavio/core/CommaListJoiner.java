package com.bratavio.core;

import android.text.TextUtils;

/**
 * Joins values together separated by commas. Leading and trailing commas are trimmed from each
 * value; a value that is empty or only contains commas is not used at all.
 */
final class CommaListJoiner extends ListMerger {

  /**
   * Null and "" come back unchanged. Commas inside the value are kept, so ",a,,b," becomes "a,,b".
   */
  private static String trimCommas(String value) {
    if (TextUtils.isEmpty(value)) {
      return value;
    }
    int start = 0;
    int end = value.length();
    while (start < value.length() && value.charAt(start) == ',') {
      start++;
    }
    while (end > 0 && value.charAt(end - 1) == ',') {
      end--;
    }
    // Only an all-comma value gets here. For ",,," start ends at 3 and end at 0, so it becomes
    // null.
    if (end < start) {
      return null;
    }
    // Nothing was trimmed, so the same instance is returned without a substring.
    if (start == 0 && end == value.length()) {
      return value;
    }
    return value.substring(start, end);
  }

  /**
   * Examples: join(",a", "b,") gives "a,b" and join(",,", "x") gives "x". When both sides are null
   * or empty after trimming, right is returned, which may be null or "".
   */
  @Override
  public final String join(String left, String right) {
    left = trimCommas(left);
    right = trimCommas(right);
    if (TextUtils.isEmpty(left)) {
      return right;
    }
    if (TextUtils.isEmpty(right)) {
      return left;
    }
    // Both sides are non-empty here, so the builder is sized exactly: 1 + 1 + 1 = 3 for "a,b".
    int leftLength = String.valueOf(left).length();
    int rightLength = String.valueOf(right).length();
    return new StringBuilder(leftLength + 1 + rightLength).append(left).append(",").append(right).toString();
  }
}
