/*
 * Abstract data-binding base that holds final references to eleven views of a dialog layout: five
 * text views, two images, three buttons and one check box. Subclasses supply every view through
 * the constructor, and none of the references can change afterwards.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionDialogBinding2 extends ViewDataBinding {
   public final TextView bodyText;
   public final AppCompatButton cancelButton;
   public final CheckBox checkBox;
   public final ImageView closeImage;
   public final TextView footerText;
   public final TextView hintText;
   public final ImageView iconImage;
   public final AppCompatButton okButton;
   public final AppCompatButton positiveButton;
   public final TextView subtitleText;
   public final TextView titleText;

   /**
    * The view arguments come in a different order from the field declarations (check box, title,
    * icon, close, body, positive, subtitle, footer, cancel, ok, hint), so callers must follow this
    * parameter order; the first three arguments go to ViewDataBinding.
    */
   protected PermissionDialogBinding2(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, TextView titleText, ImageView iconImage, ImageView closeImage, TextView bodyText, AppCompatButton positiveButton, TextView subtitleText, TextView footerText, AppCompatButton cancelButton, AppCompatButton okButton, TextView hintText) {
      super(bindingComponent, root, localFieldCount);
      this.checkBox = checkBox;
      this.titleText = titleText;
      this.iconImage = iconImage;
      this.closeImage = closeImage;
      this.bodyText = bodyText;
      this.positiveButton = positiveButton;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
      this.cancelButton = cancelButton;
      this.okButton = okButton;
      this.hintText = hintText;
   }
}
