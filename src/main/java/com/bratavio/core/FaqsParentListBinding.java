/*
 * Binds the views of the faqs_parent_list layout to fields (arrow icon, container, divider,
 * question text and title text); the static inflate methods build an instance from that layout.
 */
package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FaqsParentListBinding extends ViewDataBinding {
    public final ImageView arrowIcon;
    public final ConstraintLayout container;
    public final View divider;
    public final TextView questionText;
    public final TextView titleText;

    /**
     * The views arrive in the order icon, divider, question text, container, title text, which
     * differs from the field order, so callers must pass them in this sequence.
     */
    protected FaqsParentListBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, View view2,
            TextView textView, ConstraintLayout constraintLayout, TextView textView2) {
        super(bindingComponent, view, localFieldCount);
        this.arrowIcon = imageView;
        this.divider = view2;
        this.questionText = textView;
        this.container = constraintLayout;
        this.titleText = textView2;
    }

    @Deprecated
    public static FaqsParentListBinding inflateWithOwner(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return (FaqsParentListBinding) inflateInternal(layoutInflater, LayoutIds.faqs_parent_list, null, false, obj);
    }

    public static FaqsParentListBinding inflate(LayoutInflater layoutInflater) {
        return inflateWithOwner(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
