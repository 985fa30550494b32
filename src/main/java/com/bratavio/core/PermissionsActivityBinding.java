/*
 * Data-binding base for the permissions screen layout that exposes thirteen of its views as public
 * final fields, so callers read them directly instead of looking them up by id. Static inflate
 * methods build the generated subclass through ViewDataBinding.inflateInternal, and that subclass
 * passes the view instances into the protected constructor.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionsActivityBinding extends ViewDataBinding {
  public final TextView headerText;

  public final TextView subText;

  public final ConstraintLayout bottomCard;

  public final ExpandableListView categoryList;

  public final AppCompatButton proceedButton;

  public final Guideline guideline;

  public final ImageView appIcon;

  public final LinearLayout linearLayout2;

  public final TextView appName;

  public final TextView totalApps;

  public final Toolbar toolbar;

  public final ImageView arrow;

  public final View divider;

  /**
   * The binding component, root view and count of observable local fields go to the
   * ViewDataBinding superclass first; each view argument is then stored unchanged in its matching
   * field.
   */
  protected PermissionsActivityBinding(Object bindingComponent,
      View root, int localFieldCount, TextView headerText,
      TextView subText,
      ConstraintLayout bottomCard,
      ExpandableListView categoryList,
      AppCompatButton proceedButton,
      Guideline guideline, ImageView appIcon,
      LinearLayout linearLayout2,
      TextView appName,
      TextView totalApps,
      Toolbar toolbar,
      ImageView arrow,
      View divider) {
    super(bindingComponent, root, localFieldCount);
    this.headerText = headerText;
    this.subText = subText;
    this.bottomCard = bottomCard;
    this.categoryList = categoryList;
    this.proceedButton = proceedButton;
    this.guideline = guideline;
    this.appIcon = appIcon;
    this.linearLayout2 = linearLayout2;
    this.appName = appName;
    this.totalApps = totalApps;
    this.toolbar = toolbar;
    this.arrow = arrow;
    this.divider = divider;
  }

  @Deprecated
  public static PermissionsActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Passing null as the parent and false for attachToParent leaves the returned root unattached
    // to any ViewGroup, so the caller must place it.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds2.activity_permissions, null, false, bindingComponent);
  }

  /**
   * Delegates to the two-argument form with the application-wide default binding component from
   * DataBindingUtil.
   */
  public static PermissionsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
