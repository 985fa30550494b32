/*
 * Immutable value holding the wait before the next log request; equals matches any LogResponseBase
 * with the same wait.
 */
package com.bratavio.core;

final class LogResponseImpl extends LogResponseBase {

  private final long nextRequestWaitMillis;

  LogResponseImpl(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogResponseBase) {
      LogResponseBase that = (LogResponseBase) o;
      return nextRequestWaitMillis == that.getNextRequestWaitMillis();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit value into an int by XOR of its halves; for 5 the result is 1000003 ^ 5 =
    // 1000006.
    h$ ^= (int) ((nextRequestWaitMillis >>> 32) ^ nextRequestWaitMillis);
    return h$;
  }

  @Override
  public long getNextRequestWaitMillis() {
    return nextRequestWaitMillis;
  }

  @Override
  public String toString() {
    return "LogResponse{"
        + "nextRequestWaitMillis=" + nextRequestWaitMillis
        + "}";
  }

}
