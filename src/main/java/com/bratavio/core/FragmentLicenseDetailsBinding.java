/*
 * Abstract data-binding class for the fragment_license_details layout. It holds final public
 * references to the layout's views, which a concrete subclass passes in, so callers read views
 * directly instead of looking them up by id. Static inflate helpers create the binding through
 * ViewDataBinding.inflateInternal, using either a component the caller supplies or the
 * DataBindingUtil default.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLicenseDetailsBinding extends ViewDataBinding {
   public final Guideline guideline;

   public final View divider;

   public final AppCompatEditText nameEdit;

   public final AppCompatEditText emailEdit;

   public final TextView labelName;

   public final TextView labelEmail;

   public final AppCompatEditText phoneEdit;

   public final TextView labelPhone;

   public final AppCompatEditText keyEdit;

   public final TextView labelKey;

   public final AppCompatButton saveButton;

   public final ConstraintLayout container;

   public final AppCompatButton cancelButton;

   public final AppCompatEditText notesEdit;

   public final TextView labelNotes;

   public final ImageView iconView;

   public final AppCompatButton deleteButton;

   public final RelativeLayout buttonBar;

   public final View spacer;

   /**
    * Several parameters share a type: five AppCompatEditText, five TextView, three AppCompatButton
    * and two View besides root. A swapped argument therefore still compiles and silently puts the
    * wrong view into a field, so the argument order in any subclass call must match this parameter
    * list.
    */
   protected FragmentLicenseDetailsBinding(
         Object bindingComponent,
         View root,
         int localFieldCount,
         Guideline guideline,
         View divider,
         AppCompatEditText nameEdit,
         AppCompatEditText emailEdit,
         TextView labelName,
         TextView labelEmail,
         AppCompatEditText phoneEdit,
         TextView labelPhone,
         AppCompatEditText keyEdit,
         TextView labelKey,
         AppCompatButton saveButton,
         ConstraintLayout container,
         AppCompatButton cancelButton,
         AppCompatEditText notesEdit,
         TextView labelNotes,
         ImageView iconView,
         AppCompatButton deleteButton,
         RelativeLayout buttonBar,
         View spacer) {
      // The base class receives the component, root view and local field count before any view
      // field here is assigned.
      super(bindingComponent, root, localFieldCount);
      this.guideline = guideline;
      this.divider = divider;
      this.nameEdit = nameEdit;
      this.emailEdit = emailEdit;
      this.labelName = labelName;
      this.labelEmail = labelEmail;
      this.phoneEdit = phoneEdit;
      this.labelPhone = labelPhone;
      this.keyEdit = keyEdit;
      this.labelKey = labelKey;
      this.saveButton = saveButton;
      this.container = container;
      this.cancelButton = cancelButton;
      this.notesEdit = notesEdit;
      this.labelNotes = labelNotes;
      this.iconView = iconView;
      this.deleteButton = deleteButton;
      this.buttonBar = buttonBar;
      this.spacer = spacer;
   }

   /**
    * Deprecated variant that takes the binding component as a plain Object. It inflates
    * R.layout.fragment_license_details, optionally into container, and casts the result, so it
    * fails if that layout's binding is not of this type.
    */
   @Deprecated
   public static FragmentLicenseDetailsBinding inflate(
         LayoutInflater layoutInflater,
         ViewGroup container,
         boolean attachToRoot,
         Object component
   ) {
      return (FragmentLicenseDetailsBinding)ViewDataBinding.inflateInternal(
            layoutInflater,
            R.layout.fragment_license_details,
            container,
            attachToRoot,
            component
      );
   }

   /**
    * Supplies DataBindingUtil's default component, so the result depends on any default component
    * set beforehand. When attachToRoot is false, parent is used only for layout parameters, as in
    * LayoutInflater.
    */
   public static FragmentLicenseDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToRoot) {
      return inflate(layoutInflater, parent, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
   }
}
