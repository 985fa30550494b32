/*
 * View binding for a parental-control layout with no bound variables. mapBindings walks the root
 * view and fills a 21-slot array using the static id-to-slot map, the constructor passes those
 * views to the superclass in its own parameter order, and the dirty flag only records whether a
 * rebind has been requested since executeBindings last ran.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.view.View;

public class ParentalControlBinding extends ParentalControlBinding4 {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root layout,
     * so the ids use slots 1 to 20.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ResourceIds5.main_layout2, 1);
        sViewsWithIds.put(ResourceIds5.title, 2);
        sViewsWithIds.put(ResourceIds5.enableParentalControl, 3);
        sViewsWithIds.put(ResourceIds5.nested, 4);
        sViewsWithIds.put(ResourceIds5.main_layout, 5);
        sViewsWithIds.put(ResourceIds5.restrictedWebRecyclerview_layout, 6);
        sViewsWithIds.put(ResourceIds5.restrictedText, 7);
        sViewsWithIds.put(ResourceIds5.restrictedWebRecyclerview, 8);
        sViewsWithIds.put(ResourceIds5.allowedText, 9);
        sViewsWithIds.put(ResourceIds5.allowedWebRecyclerview, 10);
        sViewsWithIds.put(ResourceIds5.disableLayout, 11);
        sViewsWithIds.put(ResourceIds5.pinnedLayout, 12);
        sViewsWithIds.put(ResourceIds5.reportIcon, 13);
        sViewsWithIds.put(ResourceIds5.topText, 14);
        sViewsWithIds.put(ResourceIds5.button, 15);
        sViewsWithIds.put(ResourceIds5.reportSubText, 16);
        sViewsWithIds.put(ResourceIds5.reportSubTextSecond, 17);
        sViewsWithIds.put(ResourceIds5.progressBar, 18);
        sViewsWithIds.put(ResourceIds5.disableLayout1, 19);
        sViewsWithIds.put(ResourceIds5.guideline, 20);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 so the binding reports pending work even before invalidateAll runs;
     * invalidateAll sets 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ParentalControlBinding(DataBindingComponent bindingComponent, View root) {
        // The count 21 covers the root slot plus the 20 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ParentalControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order: the view mapped
        // from allowedText (slot 9) goes first and the one from allowedWebRecyclerview (slot 10)
        // second.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.ImageView) bindings[15]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[19]
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ScrollView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.airbnb.lottie.LottieAnimationView) bindings[18]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[14]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock guards mDirtyFlags, which hasPendingBindings and invalidateAll also read or
        // write.
        synchronized (this) {
            mDirtyFlags = 0;
        }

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
            mDirtyFlags = 1;
        }
        // requestRebind is called outside the lock, after the flag has been set.
        requestRebind();
    }

}
