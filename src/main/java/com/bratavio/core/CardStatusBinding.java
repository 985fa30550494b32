/*
 * Keeps a ContactViewModel and copies its values onto the status card's views. setViewModel and
 * invalidateAll set a bit in mDirtyFlags under the object lock and request a rebind.
 * executeBindings then takes and clears those bits and, if either low bit is set, reads the
 * checkbox state, contact and status-icon flag from the model. It writes icon and checkbox
 * visibility, checked state and both texts. setVariable routes variable id 2 to setViewModel.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a ContactViewModel to the status card: icon and checkbox visibility, checkbox state, and
 * name and detail text.
 */
public class CardStatusBinding extends ContactItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image and horizontalView ids to slots 5 and 6 of the bindings array; the other five
     * views fill slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 5);
        sViewsWithIds.put(R.id.horizontalView, 6);
    }

    // bit 0x1: view model changed, bit 0x2: invalidateAll
    private long mDirtyFlags = -1L;

    public CardStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 through 6, one for each view handed to the superclass below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CardStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot order matters: 0 root layout, 1 name, 2 detail, 3 checkbox, 4 status icon, 6
        // horizontal view, 5 image.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.CheckBox) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[6]
                , (android.widget.ImageView) bindings[5]
        );
        // Once the views are mapped, this clears the tags they carry in the layout.
        this.statusIcon.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2. Since executeBindings tests the mask 0x3, the
            // result is the same full refresh as a model change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setViewModel(ContactViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 2, the same id that setVariable accepts for the view model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a setViewModel that runs during this
        // pass leaves a fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactViewModel viewModel = super.viewModel;
        java.lang.String viewModelContactName = null;
        int statusIconVisibility = 0;
        boolean viewModelContactFetchedBoolean;
        java.lang.String viewModelContactDetail;
        int checkBoxVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.Boolean viewModelContactFetched;
            ContactModel viewModelContact;
            boolean viewModelStatusIconVisible;

            if (viewModel != null) {
                // read viewModel.contactFetched
                viewModelContactFetched = viewModel.isCheckBoxChecked();
                // read viewModel.contact
                viewModelContact = viewModel.getContactInfo();
                // read viewModel.statusIconVisible
                viewModelStatusIconVisible = viewModel.component3();
            } else {
                // With no model, the icon becomes GONE (8), the checkbox becomes GONE, the
                // checkbox is unchecked because safeUnbox(null) is false, and both texts are set
                // to null.
                viewModelContactFetched = null;
                viewModelContact = null;
                viewModelStatusIconVisible = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelStatusIconVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read ViewDataBinding.safeUnbox(viewModel.contactFetched)
            viewModelContactFetchedBoolean = ViewDataBinding.safeUnbox(viewModelContactFetched);
            // read viewModel.contactFetched != null
            boolean viewModelContactFetchedNotNull = (viewModelContactFetched) != (null);
            // 0 is View.VISIBLE and 8 is View.GONE.
            int statusIconVisibilityValue = viewModelStatusIconVisible ? 0 : 8;
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelContactFetchedNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            if (viewModelContact != null) {
                // read viewModel.contact.name
                viewModelContactName = viewModelContact.getName();
                // read viewModel.contact.detail
                viewModelContactDetail = viewModelContact.getNumber();
            } else {
                viewModelContactDetail = null;
            }
            // The checkbox is shown only when isCheckBoxChecked returns non-null. Boolean.FALSE
            // gives a visible, unchecked box; null hides it.
            checkBoxVisibility = viewModelContactFetchedNotNull ? 0 : 8;
            statusIconVisibility = statusIconVisibilityValue;
        } else {
            // These values are never written, because the write block below uses the same 0x3
            // test.
            viewModelContactDetail = null;
            checkBoxVisibility = 0;
            viewModelContactFetchedBoolean = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.statusIcon.setVisibility(statusIconVisibility);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelContactFetchedBoolean);
            this.checkBox.setVisibility(checkBoxVisibility);
            TextViewBindingAdapter.setText(this.nameText, viewModelContactName);
            TextViewBindingAdapter.setText(this.detailText, viewModelContactDetail);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((ContactViewModel) variable);
            return true;
        }
        // Any other variable id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
