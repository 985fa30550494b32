/*
 * Binds an IntruderItemModel's title, description and visibility to a five-view card layout.
 * setModel and invalidateAll set dirty bits under the object's lock and request a rebind;
 * executeBindings later takes and clears those bits and, when bit 1 or 2 is set, pushes the model
 * values into the views.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IntruderItemBinding extends DataBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The view with id image is placed at index 4 of the bindings array given to the private
        // constructor.
        viewsWithIds.put(R.id.image, 4);
    }

    /**
     * Starts with every bit set; the private constructor replaces it with 2 through invalidateAll.
     */
    private long dirtyFlags = -1;

    public IntruderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setModel arriving mid-binding marks the
        // flags dirty again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IntruderItemModel viewModel = super.model;
        String modelTitle = null;
        String modelDescription = null;
        boolean modelIsVisible = false;
        int viewStateMachineUtilViewStateViewGONEViewStateViewVISIBLEModelIsVisible1 = 0;

        // Mask 3 covers bit 1 from setModel and bit 2 from invalidateAll.
        if ((dirtyFlags & 3L) != 0) {
            // With a null model the title and description are set to null and the icon is hidden.
            if (viewModel != null) {
                modelTitle = viewModel.getTitle();
                modelIsVisible = viewModel.isVisible();
                modelDescription = viewModel.getDescription();
            }
            if ((dirtyFlags & 3L) != 0) {
                if (modelIsVisible) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden icon takes no layout space.
            viewStateMachineUtilViewStateViewGONEViewStateViewVISIBLEModelIsVisible1 = modelIsVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
            this.iconImage.setVisibility(viewStateMachineUtilViewStateViewGONEViewStateViewVISIBLEModelIsVisible1);
            TextViewBindingAdapter.setText(this.descriptionText, modelDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setModel(IntruderItemModel model) {
        // The model is assigned outside the lock; only the flag update is synchronized.
        super.model = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so a pending bit 1 is dropped; bit 2 alone still
            // triggers a full rebind.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    private IntruderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices come from mapBindings: index 0 is cast to CardView and index 4 is the view
        // registered for R.id.image.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[4]
                , (CardView) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.rootCard.setTag(null);
        this.iconImage.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false so the caller knows it was not handled.
        if (BR.model == variableId) {
            setModel((IntruderItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
