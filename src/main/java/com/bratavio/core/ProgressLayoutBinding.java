/*
 * Data-binding base that passes obj, view and localFieldCount to ViewDataBinding, then stores a
 * LottieAnimationView and a TextView for callers.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
   public final LottieAnimationView lottieView;

   public final TextView messageView;

   protected ProgressLayoutBinding(Object obj, View view, int localFieldCount, LottieAnimationView lottieAnimationView, TextView textView) {
      super(obj, view, localFieldCount);
      this.lottieView = lottieAnimationView;
      this.messageView = textView;
   }
}
