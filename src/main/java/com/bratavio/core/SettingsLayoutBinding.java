/*
 * Data-binding base that passes obj, view and localFieldCount to ViewDataBinding, then stores, in
 * the order given, a title TextView, a SwitchMaterial toggle and a subtitle TextView.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingsLayoutBinding extends ViewDataBinding {
   public final TextView titleView;
   public final SwitchMaterial toggleSwitch;
   public final TextView subtitleView;

   protected SettingsLayoutBinding(Object obj, View view, int localFieldCount, TextView textView, SwitchMaterial switchMaterial, TextView textView2) {
      super(obj, view, localFieldCount);
      this.titleView = textView;
      this.toggleSwitch = switchMaterial;
      this.subtitleView = textView2;
   }
}
