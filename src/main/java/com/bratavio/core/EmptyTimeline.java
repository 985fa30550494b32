/*
 * A CallResult with nothing in it: both counts are zero, so every window or period index, 0
 * included, is out of range and throws, and any uid lookup returns -1.
 */
package com.bratavio.core;

final class EmptyTimeline extends CallResult {

  @Override
  public final int getWindowCount() {
    return 0;
  }

  @Override
  public final int getPeriodCount() {
    return 0;
  }

  @Override
  public final WindowInfo getWindow(
      int windowIndex, WindowInfo window, boolean defaultPositionProjection,
      long defaultPositionProjectionUs) {
    throw new IndexOutOfBoundsException();
  }

  @Override
  public final PeriodInfo getPeriod(int periodIndex, PeriodInfo period, boolean setIds) {
    throw new IndexOutOfBoundsException();
  }

  @Override
  public final int getIndexOfPeriod(Object uid) {
    return -1;
  }

}
