package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of faqs_child_list: the answer text and the container of the four score range rows.
 */
public abstract class ChildItemBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout2;
    public final View divider;
    public final TextView titleText;
    public final ConstraintLayout container;
    public final RangeRowBinding rangeLow;
    public final RangeRowBinding rangeMedium;
    public final RangeRowBinding rangeGood;
    public final RangeRowBinding rangeExcellent;
    public final TextView rangeTitleText;

    protected ChildItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout2, View divider,
            TextView titleText, ConstraintLayout container, RangeRowBinding rangeLow, RangeRowBinding rangeMedium,
            RangeRowBinding rangeGood, RangeRowBinding rangeExcellent, TextView rangeTitleText) {
        super(obj, view, i);
        this.constraintLayout2 = constraintLayout2;
        this.divider = divider;
        this.titleText = titleText;
        this.container = container;
        this.rangeLow = rangeLow;
        this.rangeMedium = rangeMedium;
        this.rangeGood = rangeGood;
        this.rangeExcellent = rangeExcellent;
        this.rangeTitleText = rangeTitleText;
    }

    public static ChildItemBinding inflate(LayoutInflater layoutInflater) {
        return (ChildItemBinding) inflateInternal(layoutInflater, R.layout.faqs_child_list, null, false, DataBindingUtil.getDefaultComponent());
    }
}
