package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/** The fragment_parental_control binding the mapper creates. */
public class ParentalControlBinding4Impl extends ParentalControlBinding4 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.allowedText, 1);
        sViewsWithIds.put(R.id.allowedWebRecyclerview, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.disableLayout, 4);
        sViewsWithIds.put(R.id.disableLayout1, 5);
        sViewsWithIds.put(R.id.enableParentalControl, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.main_layout, 8);
        sViewsWithIds.put(R.id.main_layout2, 9);
        sViewsWithIds.put(R.id.nested, 10);
        sViewsWithIds.put(R.id.pinnedLayout, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.reportIcon, 13);
        sViewsWithIds.put(R.id.reportSubText, 14);
        sViewsWithIds.put(R.id.reportSubTextSecond, 15);
        sViewsWithIds.put(R.id.restrictedText, 16);
        sViewsWithIds.put(R.id.restrictedWebRecyclerview, 17);
        sViewsWithIds.put(R.id.restrictedWebRecyclerview_layout, 18);
        sViewsWithIds.put(R.id.title, 19);
        sViewsWithIds.put(R.id.topText, 20);
    }

    public ParentalControlBinding4Impl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 21, null, sViewsWithIds));
    }

    private ParentalControlBinding4Impl(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0, (TextView) b[1], (RecyclerView) b[2], (ImageView) b[3], (View) b[4], (View) b[5],
                (SwitchCompat) b[6], (Guideline) b[7], (ConstraintLayout) b[8], (ConstraintLayout) b[9],
                (ScrollView) b[10], (ConstraintLayout) b[11], (LottieAnimationView) b[12], (ImageView) b[13],
                (TextView) b[14], (TextView) b[15], (TextView) b[16], (RecyclerView) b[17], (LinearLayout) b[18],
                (TextView) b[19], (TextView) b[20]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
