/*
 * Concrete binding for a purchase option card. It copies price, duration, description, offer and
 * selected state from a PlayStorePurchaseModel into the inherited button, radio button, container
 * and text views. setViewModel and invalidateAll set bits in dirtyFlags under the object lock and
 * request a rebind. executeBindings then takes and clears the flags, and writes to the views only
 * when bit 0 or 1 was set.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class BreachOptionBinding extends PlayStorePurchaseItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1, so every bit is dirty. The private constructor then replaces it with 2 through
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public BreachOptionBinding(DataBindingComponent p, View view) {
        // mapBindings gathers the layout's 7 views into an array. The private constructor casts
        // those slots into the typed parent fields.
        this(p, view, mapBindings(p, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reads and clears the flags together, so a model set during the pass raises fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlayStorePurchaseModel playStorePurchaseModel = super.viewModel;
        String offer = null;
        int offerVisibility = 0;
        String price;
        String duration;
        String description;
        boolean selected;
        Drawable drawableFromResource;
        int subTitleVisibility;
        // bit 0: view model changed, bit 1: full rebind requested
        if ((flags & 3) != 0) {
            // With a null model the texts are cleared and the option is unselected. The offer
            // stays null, so the offer button ends up hidden.
            if (playStorePurchaseModel != null) {
                price = playStorePurchaseModel.getPrice();
                duration = playStorePurchaseModel.getDuration();
                selected = playStorePurchaseModel.isSelected();
                description = playStorePurchaseModel.getDescription();
                offer = playStorePurchaseModel.getOffer();
            } else {
                price = null;
                duration = null;
                description = null;
                selected = false;
            }
            if ((flags & 3) != 0) {
                if (selected) {
                    flags |= 32 | 128 | 512;
                } else {
                    flags |= 16 | 64 | 256;
                }
            }
            // Selected options get the orange outline and a visible title text (0 is VISIBLE).
            // Unselected options get the gray outline and a title set to GONE (8).
            drawableFromResource = DrawableHelper2.getDrawable(super.container.getContext(), selected ? AppDrawableIds.outline_orange : AppDrawableIds.outline_gray);
            subTitleVisibility = selected ? 0 : 8;
            boolean hasOffer = offer != null;
            if ((flags & 3) != 0) {
                flags |= hasOffer ? 8 : 4;
            }
            // Example: getOffer() returning null leaves offerVisibility at 8, so the offer button
            // is GONE. Any non-null offer, even an empty string, keeps it at 0 and shows the
            // button.
            if (!hasOffer) {
                offerVisibility = 8;
            }
        } else {
            price = null;
            drawableFromResource = null;
            duration = null;
            description = null;
            selected = false;
            subTitleVisibility = 0;
        }
        // All seven writes happen together, and only after a model change or a full rebind.
        // Otherwise the views keep whatever they last showed.
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(super.button, offer);
            super.button.setVisibility(offerVisibility);
            ViewBindingAdapter.setBackground(super.container, drawableFromResource);
            CompoundButtonBindingAdapter.setChecked(super.radioButton, selected);
            TextViewBindingAdapter.setText(super.titleText, description);
            super.titleText.setVisibility(subTitleVisibility);
            TextViewBindingAdapter.setText(super.priceText, duration);
            TextViewBindingAdapter.setText(super.subtitleText, price);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(PlayStorePurchaseModel playStorePurchaseModel) {
        super.viewModel = playStorePurchaseModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Raises a change for property id 11 to observers, then schedules executeBindings to apply
        // the new model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 1 on its own is enough to make the next pass rewrite
            // every view.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    private BreachOptionBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (Button) objArr[5], (CardView) objArr[0], (LinearLayout) objArr[1], (RadioButton) objArr[2], (TextView) objArr[6], (TextView) objArr[3], (TextView) objArr[4]);
        // Clears the tags that the layout used to locate views, once the references are held.
        super.button.setTag(null);
        super.cardView.setTag(null);
        super.container.setTag(null);
        super.radioButton.setTag(null);
        super.titleText.setTag(null);
        super.priceText.setTag(null);
        super.subtitleText.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first pass fills all the views.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel variable. A value of any other type throws ClassCastException
        // at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PlayStorePurchaseModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
