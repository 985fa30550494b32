/*
 * Holds the offer banner's views and shows the bound view model's title in the title text view.
 * The public constructor collects five views from the root into an array and passes three of them
 * to the superclass. The title text view and the root layout stay in this class. A call to
 * setViewModel or setVariable sets a dirty bit and requests a rebind. executeBindings takes a
 * snapshot of the bits under a lock, clears them, and writes the title whenever either known bit
 * is set.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class OfferBannerBinding extends UpgradePremiumFeaturesListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 of the bindings array are found by view id; slot 0 is the root and slot 1
        // is the title, which mapBindings finds without an id entry here.
        sViewsWithIds.put(ViewIds6.parent_layout, 2);
        sViewsWithIds.put(ViewIds6.free_image, 3);
        sViewsWithIds.put(ViewIds6.premium_image, 4);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final TextView titleText;

    public OfferBannerBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the size of the bindings array, one slot for each view listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OfferBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags on the root and title views keeps the binding tags out of the view
        // tags.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // This sets the flags to 0x2, which schedules the first bind so the title is filled as
        // soon as the view exists.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set to 0x2, not ORed with it. A pending 0x1 is lost, but 0x2 still
            // passes the 0x3 mask, so the title is still rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public void setViewModel(FeatureData ViewModel) {
        super.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset inside one lock. A setViewModel call made during
            // binding then marks new bits and triggers another pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeatureData viewModel = super.viewModel;
        java.lang.String getTitleViewModel = null;

        // The mask 0x3 covers both bits. After setViewModel the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the title is reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the title stays null and the text view is cleared.
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    getTitleViewModel = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, getTitleViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
        flag 2 (0x3L): viewModel.title
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other variable ids return false, so the caller can tell this binding did not accept the
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((FeatureData) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
