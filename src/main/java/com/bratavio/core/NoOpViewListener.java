/*
 * ScanViewListener that ignores both the shown and the clicked callbacks.
 */
package com.bratavio.core;

import android.view.View;

public class NoOpViewListener implements ScanViewListener {
  @Override
  public void onViewShown(View view) {}

  @Override
  public void onViewClicked(View view) {}
}
