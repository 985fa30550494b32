/*
 * Abstract data-binding base for one result item view. It holds five final public view references:
 * two ImageViews, a root ConstraintLayout, a title TextView and a divider View. A subclass passes
 * them in through the protected constructor, which first hands the component, root view and field
 * count to ViewDataBinding.
 */
package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ResultItemBinding extends ViewDataBinding {
   public final ImageView ivLogo;

   public final ImageView ivIcon;

   public final ConstraintLayout layoutRoot;

   public final TextView titleText;

   public final View divider;

   /**
    * ivLogo and ivIcon share a type, so swapping them in a subclass call compiles but puts each
    * image into the other field.
    */
   protected ResultItemBinding(
         Object bindingComponent,
         View root,
         int localFieldCount,
         ImageView ivLogo,
         ImageView ivIcon,
         ConstraintLayout layoutRoot,
         TextView titleText,
         View divider) {
      super(bindingComponent, root, localFieldCount);
      this.ivLogo = ivLogo;
      this.ivIcon = ivIcon;
      this.layoutRoot = layoutRoot;
      this.titleText = titleText;
      this.divider = divider;
   }
}
