package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of offer_item_display.
 */
public class OfferBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView offerImage;
    public final LinearLayout discountContainer;
    public final TextView titleText;
    public final TextView discountText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView expiryText;
    public final TextView oldPriceText;
    public final TextView newPriceText;
    public final Button buyButton;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.offerImage, 1);
        sViewsWithIds.put(R.id.discountContainer, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.discountText, 4);
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.descriptionText, 6);
        sViewsWithIds.put(R.id.expiryText, 7);
        sViewsWithIds.put(R.id.oldPriceText, 8);
        sViewsWithIds.put(R.id.newPriceText, 9);
        sViewsWithIds.put(R.id.buyButton, 10);
    }

    public OfferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private OfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.offerImage = (ImageView) bindings[1];
        this.discountContainer = (LinearLayout) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.discountText = (TextView) bindings[4];
        this.subtitleText = (TextView) bindings[5];
        this.descriptionText = (TextView) bindings[6];
        this.expiryText = (TextView) bindings[7];
        this.oldPriceText = (TextView) bindings[8];
        this.newPriceText = (TextView) bindings[9];
        this.buyButton = (Button) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static OfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, NotificationLayouts.offer_item_display, parent, attachToParent);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
