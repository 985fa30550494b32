/*
 * Data binding for a radio item made of a root ConstraintLayout and one RadioButton. The button's
 * checked state and text come from a ListItem view model. Changes are recorded as bits in
 * dirtyFlags under a lock and then applied when a rebind runs. Bit 0x1 marks a new view model and
 * 0x2 marks a full invalidation. executeBindings takes and clears the flags in one step, reads the
 * title and checked state, and pushes both onto the button.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RadioItemBinding extends FeedbackItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;

    @NonNull private final ConstraintLayout rootLayout;

    public RadioItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RadioButton)bindings[1]);
        // -1 is replaced right away by invalidateAll, which sets the full-invalidation bit and
        // requests the first bind.
        this.dirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags left by layout inflation before setRootTag attaches this binding to the
        // root view.
        rootLayout.setTag(null);
        radioButton.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(@Nullable ListItem viewModel) {
        super.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes made during the bind set new bits
            // and trigger a later rebind, instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelChecked = false;
        java.lang.String viewModelTitle = null;
        ListItem viewModel = super.viewModel;

        // Mask 0x3 covers both a view-model change and a full invalidation. With a null view
        // model, the button is set unchecked with null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.checked
                viewModelChecked = viewModel.isChecked();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelChecked);
            TextViewBindingAdapter.setText(this.radioButton, viewModelTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((ListItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }
}
