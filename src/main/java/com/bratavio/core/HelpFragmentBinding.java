/*
 * Binds a help screen layout: a root ConstraintLayout plus 31 child views found by id, cast to
 * their widget types and passed to the base class. No variables are bound, so the only state is a
 * dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class HelpFragmentBinding extends HelpFragmentBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives each child view id a fixed slot from 1 to 31 in the array built by mapBindings; slot 0
     * holds the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The initial -1 counts as dirty, so a fresh instance reports pending bindings until
     * executeBindings runs.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(ViewIds6.guideline, 1);
        viewIdMap.put(ViewIds6.helpCard, 2);
        viewIdMap.put(ViewIds6.mainTextView1, 3);
        viewIdMap.put(ViewIds6.mainSubTextView1, 4);
        viewIdMap.put(ViewIds6.faqsLink, 5);
        viewIdMap.put(ViewIds6.view1, 6);
        viewIdMap.put(ViewIds6.mainTextView2, 7);
        viewIdMap.put(ViewIds6.mainSubTextView2, 8);
        viewIdMap.put(ViewIds6.onlineHelpLink, 9);
        viewIdMap.put(ViewIds6.view2, 10);
        viewIdMap.put(ViewIds6.mainTextView3, 11);
        viewIdMap.put(ViewIds6.mainSubTextView3, 12);
        viewIdMap.put(ViewIds6.liveChatLink, 13);
        viewIdMap.put(ViewIds6.view3, 14);
        viewIdMap.put(ViewIds6.mainTextView5, 15);
        viewIdMap.put(ViewIds6.mainSubTextView5, 16);
        viewIdMap.put(ViewIds6.shareLogButton, 17);
        viewIdMap.put(ViewIds6.enableAppLogsCheckbox, 18);
        viewIdMap.put(ViewIds6.view5, 19);
        viewIdMap.put(ViewIds6.mainTextView6, 20);
        viewIdMap.put(ViewIds6.mainSubTextView6, 21);
        viewIdMap.put(ViewIds6.time1, 22);
        viewIdMap.put(ViewIds6.time2, 23);
        viewIdMap.put(ViewIds6.tollNumber, 24);
        viewIdMap.put(ViewIds6.tollNumberText, 25);
        viewIdMap.put(ViewIds6.tollNumberCallImage, 26);
        viewIdMap.put(ViewIds6.tollFreeNumber, 27);
        viewIdMap.put(ViewIds6.tollFreeNumberText, 28);
        viewIdMap.put(ViewIds6.tollFreeNumberCallImage, 29);
        viewIdMap.put(ViewIds6.vgAds, 30);
        viewIdMap.put(ViewIds6.toolbar, 31);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = true;
            if (this.dirtyFlags == 0) {
                // Only exactly zero means no pending work; both -1 and 1 count as pending.
                z = false;
            }
        }
        return z;
    }

    public HelpFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 32 is the array size: the root in slot 0 plus the 31 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, includes, viewIdMap));
    }

    private HelpFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the checkbox from slot 18
        // comes first and the guideline from slot 1 third. Adding a view therefore means updating
        // the map, the array size and this call together.
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[18], (ImageView) bindings[5], (Guideline) bindings[1], (CardView) bindings[2], (ImageView) bindings[13], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[16], (TextView) bindings[21], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[15], (TextView) bindings[20], (ImageView) bindings[9], (ImageView) bindings[17], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[27], (ImageView) bindings[29], (TextView) bindings[28], (TextView) bindings[24], (ImageView) bindings[26], (TextView) bindings[25], (Toolbar) bindings[31], (RelativeLayout) bindings[30], (View) bindings[6], (View) bindings[10], (View) bindings[14], (View) bindings[19]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then marks the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty and schedules a rebind, so executeBindings runs at least once.
        invalidateAll();
    }
}
