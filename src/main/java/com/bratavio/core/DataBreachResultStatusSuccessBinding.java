/*
 * Data binding for a result layout with two buttons, a message TextView and a guideline. The
 * static inflate methods create it from the layout resource, and the public final fields give
 * direct access to those views. The layout has no observable fields, so onFieldChange never
 * requests a rebind.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DataBreachResultStatusSuccessBinding extends ViewDataBinding {
  public final AppCompatButton actionButton;

  public final TextView messageText;

  public final Guideline guideline;

  public final AppCompatButton secondaryButton;

  /**
   * The base class receives the root view and the count of observed local fields; each view
   * argument is stored once in the field of the same name.
   */
  protected DataBreachResultStatusSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton actionButton, TextView messageText, Guideline guideline,
      AppCompatButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.guideline = guideline;
    this.secondaryButton = secondaryButton;
  }

  @Deprecated
  public static DataBreachResultStatusSuccessBinding inflateLegacy(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, which is cast
    // to this type; attachToRoot decides whether the inflated view is added to root.
    return (DataBreachResultStatusSuccessBinding) ViewDataBinding.inflateInternal(inflater,
      LayoutIds11.fragment_data_breach_result_status_success, root, attachToRoot, component);
  }

  public static DataBreachResultStatusSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component that is configured through DataBindingUtil.
    return inflateLegacy(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the variable id was not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change triggers a rebind.
        return false;
    }
}
