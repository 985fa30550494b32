/*
 * Abstract data-binding base that adds nothing of its own and only passes its constructor
 * arguments on to ViewDataBinding.
 */
package com.bratavio.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding4 extends ViewDataBinding {
  protected BaseBinding4(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
