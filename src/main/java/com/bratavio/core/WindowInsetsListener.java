/*
 * Callback that receives a view and its insets and returns the insets to use.
 */
package com.bratavio.core;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface WindowInsetsListener {

  WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);

}
