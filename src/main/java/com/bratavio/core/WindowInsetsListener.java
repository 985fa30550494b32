package com.bratavio.core;

import android.view.View;

public interface WindowInsetsListener {

  /**
   * Takes the insets for v and returns the insets to use from here on.
   */
  ViewInsets onApplyWindowInsets(View v, ViewInsets insets);

}
