/*
 * Binds the memory cleaning screen by resolving its views once and passing them to the base
 * binding as typed references. A static table maps 19 view ids to indexes 1 to 19. The public
 * constructor fills a 20-slot array from the root view, and the private constructor casts each
 * slot to the widget type that the base constructor expects. With no variables to bind, the dirty
 * flag only tracks whether a binding pass is still owed.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MemoryCleanBinding2 extends MemoryCleanBindingBase  {
    /**
     * -1 sets every bit, so a pending pass is reported until executeBindings first clears it.
     * invalidateAll sets it back to 1.
     */
    private long mDirtyFlags = -1;
    /**
     * Declares no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the mapped array; slot 0 is the root and is not listed.
     */
    private static final SparseIntArray idToViewIndex = new SparseIntArray();

    static {
        idToViewIndex.put(MemoryCleanIds.constraintLayout1, 1);
        idToViewIndex.put(MemoryCleanIds.constraintLayout2, 2);
        idToViewIndex.put(MemoryCleanIds.cardview1, 3);
        idToViewIndex.put(MemoryCleanIds.clearMemoryImg, 4);
        idToViewIndex.put(MemoryCleanIds.memoryMb, 5);
        idToViewIndex.put(MemoryCleanIds.textView, 6);
        idToViewIndex.put(MemoryCleanIds.cardview2, 7);
        idToViewIndex.put(MemoryCleanIds.text, 8);
        idToViewIndex.put(MemoryCleanIds.memory_avl, 9);
        idToViewIndex.put(MemoryCleanIds.cardview, 10);
        idToViewIndex.put(MemoryCleanIds.memory_text, 11);
        idToViewIndex.put(MemoryCleanIds.clearButton, 12);
        idToViewIndex.put(MemoryCleanIds.view_details, 13);
        idToViewIndex.put(MemoryCleanIds.backToHomeBtn, 14);
        idToViewIndex.put(MemoryCleanIds.bottomView, 15);
        idToViewIndex.put(MemoryCleanIds.guideline, 16);
        idToViewIndex.put(MemoryCleanIds.imageGuideline, 17);
        idToViewIndex.put(MemoryCleanIds.imageGuideline1, 18);
        idToViewIndex.put(MemoryCleanIds.vgAds, 19);
    }

    public MemoryCleanBinding2(DataBindingComponent bindingComponent, View root) {
        // 20 is the root at slot 0 plus the 19 ids in the table; adding a view means a new entry
        // and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, includes, idToViewIndex));
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, and it is done under the lock that
        // hasPendingBindings reads with.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return false
                    || mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so a pass it schedules is already reported as
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private MemoryCleanBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not index order. Slot 0, the root
        // ScrollView, goes in the middle of the list, and slot 19 is cast to RelativeLayout near
        // the end. A layout view of a different type makes that cast throw.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[14]
                , (android.view.View) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ScrollView) bindings[0]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatButton) bindings[13]
        );
        this.rootLayout.setTag(null);
        // setRootTag links this binding to its root view. invalidateAll comes last so the first
        // pass runs with every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

}
