/*
 * Abstract data-binding holder that exposes fifteen views from one layout as public final fields.
 * A subclass constructor passes in the binding component, the root view, the local field count and
 * each child view, and this constructor stores them once. Callers then reach the views directly
 * through the fields instead of looking them up by id each time.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 数据绑定基类，持有布局中各命名视图的引用。
 */
public abstract class MainLayoutBinding extends ViewDataBinding {
  public final LinearLayout mainContainer;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final Guideline guideline;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final LinearLayout buttonBar;

  public final RelativeLayout itemLayout;

  public final TextView timeText;

  public final AppCompatButton okButton;

  public final TextView labelText;

  public final TextView countText;

  public final TextView detailText;

  public final AppCompatButton cancelButton;

  /**
   * The last fifteen parameters map one-to-one onto the fields in declaration order, while the
   * first three go straight to ViewDataBinding.
   */
  protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainContainer, ImageView icon, RecyclerView recyclerView, TextView titleText,
      Guideline guideline, TextView primaryText, TextView secondaryText, LinearLayout buttonBar,
      RelativeLayout itemLayout, TextView timeText, AppCompatButton okButton, TextView labelText,
      TextView countText, TextView detailText, AppCompatButton cancelButton
  ) {
    // Java requires this call first, so no field is assigned before ViewDataBinding has received
    // its root and field count.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are stored without null checks, so a null view stays null in its field for the
    // life of the binding.
    this.mainContainer = mainContainer;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.guideline = guideline;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.buttonBar = buttonBar;
    this.itemLayout = itemLayout;
    this.timeText = timeText;
    this.okButton = okButton;
    this.labelText = labelText;
    this.countText = countText;
    this.detailText = detailText;
    this.cancelButton = cancelButton;
  }
}
