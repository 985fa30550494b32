package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Views of an intruder attempt's details that IntruderDetailsBinding maps: the photo and the date, time and place rows. */
public abstract class BaseIntruderDetailsBinding extends ViewDataBinding {
    public final View bar;
    public final View bar1;
    public final ConstraintLayout constraintLayout2;
    public final ImageView image;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final TextView intruderAddress;
    public final TextView intruderDate;
    public final TextView intruderTime;

    protected BaseIntruderDetailsBinding(Object bindingComponent, View root, int localFieldCount, View bar, View bar1,
            ConstraintLayout constraintLayout2, ImageView image, ImageView imageView3, ImageView imageView4,
            ImageView imageView5, TextView intruderAddress, TextView intruderDate, TextView intruderTime) {
        super(bindingComponent, root, localFieldCount);
        this.bar = bar;
        this.bar1 = bar1;
        this.constraintLayout2 = constraintLayout2;
        this.image = image;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.intruderAddress = intruderAddress;
        this.intruderDate = intruderDate;
        this.intruderTime = intruderTime;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
