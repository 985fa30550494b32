/*
 * Abstract binding base exposing a single RecyclerView. Subclasses supply the root view and the
 * RecyclerView, and the rest goes to ViewDataBinding.
 */
package com.bratavio.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
