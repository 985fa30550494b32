/*
 * Binds a layout that declares no variables. It finds 29 views and the root by id, passes them to
 * the ActivityMetaProtectSignupBinding constructor, and afterwards tracks only whether a rebind is
 * pending. The static idViews table fixes each view's slot in the array that mapBindings fills,
 * and the private constructor reads those slots back by index. dirtyFlags is read and written
 * under this object's lock: invalidateAll sets it and executeBindings clears it.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class EmergencyContactsBinding extends ActivityMetaProtectSignupBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps each view id to its slot in bindings; slot 0 belongs to the root layout, so the listed
   * slots run 1 to 29.
   */
  private static final SparseIntArray idViews = new SparseIntArray();
  static {
    idViews.put(ViewIds8.titleText, 1);
    idViews.put(ViewIds8.titleSubText, 2);
    idViews.put(ViewIds8.fieldInfoText, 3);
    idViews.put(ViewIds8.layout1, 4);
    idViews.put(ViewIds8.emailIdText, 5);
    idViews.put(ViewIds8.emailIdEditText, 6);
    idViews.put(ViewIds8.passwordText, 7);
    idViews.put(ViewIds8.passwordEditText, 8);
    idViews.put(ViewIds8.tvPasswordHint, 9);
    idViews.put(ViewIds8.comfirmPasswordText, 10);
    idViews.put(ViewIds8.confirmPasswordEditText, 11);
    idViews.put(ViewIds8.layout2, 12);
    idViews.put(ViewIds8.emergencyNumber1Text, 13);
    idViews.put(ViewIds8.first_number, 14);
    idViews.put(ViewIds8.spinner1, 15);
    idViews.put(ViewIds8.emergencyNumber1EditText, 16);
    idViews.put(ViewIds8.contactImage1, 17);
    idViews.put(ViewIds8.emergencyNumber2Text, 18);
    idViews.put(ViewIds8.second_number, 19);
    idViews.put(ViewIds8.spinner2, 20);
    idViews.put(ViewIds8.emergencyNumber2EditText, 21);
    idViews.put(ViewIds8.contactImage2, 22);
    idViews.put(ViewIds8.linearLayout, 23);
    idViews.put(ViewIds8.proceedButton, 24);
    idViews.put(ViewIds8.cancelButton, 25);
    idViews.put(ViewIds8.toolbar, 26);
    idViews.put(ViewIds8.metaProtectToolbarInfo, 27);
    idViews.put(ViewIds8.intruderToolbarSetting, 28);
    idViews.put(ViewIds8.guideline, 29);
  }
  /**
   * Starts at -1 so the binding counts as pending from creation; any nonzero value means a pass is
   * due.
   */
  private long dirtyFlags = -1L;
  // views
  private final ConstraintLayout rootLayout7;

  public EmergencyContactsBinding(DataBindingComponent bindingComponent, View root) {
    // 30 is the array length, one past the highest slot, 29; a new idViews entry needs a new slot
    // and a larger length.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includes, idViews));
  }
  private EmergencyContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: cancelButton sits in slot
    // 25, so bindings[25] goes first as an AppCompatButton. Many parameters share a type such as
    // TextView or ConstraintLayout, so a swapped index still casts and silently wires the wrong
    // view.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[25]
        , (android.widget.TextView) bindings[10]
        , (android.widget.EditText) bindings[11]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[22]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (android.widget.EditText) bindings[21]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[29]
        , (android.widget.ImageView) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (android.widget.ImageView) bindings[27]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (android.widget.Spinner) bindings[15]
        , (android.widget.Spinner) bindings[20]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[26]
        , (android.widget.TextView) bindings[9]
        );
    this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout7.setTag(null);
    // Attaches this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings pass.
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no variables there is nothing to write to views, so a pass only clears the pending
      // state.
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /** The layout declares no variables. */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever asks for a rebind.
    return false;
  }

}
