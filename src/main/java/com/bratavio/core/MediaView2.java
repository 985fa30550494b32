/*
 * A FrameLayout subclass whose two setters only store a Result2 content object and an ImageView
 * scale type in fields, calling no layout or redraw.
 */
package com.bratavio.core;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public class MediaView2 extends FrameLayout {
  private Result2 mediaContent;
  /**
   * Stays null until setImageScaleType is called.
   */
  private ImageView.ScaleType imageScaleType;

  public MediaView2(@RecentlyNonNull Context context) {
    super(context);
  }

  public void setImageScaleType(@RecentlyNonNull ImageView.ScaleType scaleType) {
    imageScaleType = scaleType;
  }

  public void setMediaContent(@RecentlyNonNull Result2 mediaContent) {
    this.mediaContent = mediaContent;
  }
}
