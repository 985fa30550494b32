/*
 * Concrete data binding for a browser preferences layout. A static table assigns thirteen view ids
 * to array slots, mapBindings fills a 14-slot array from the root view, and the constructor hands
 * the slots to the base class. No variables are bound, so binding state is a single dirty flag.
 * invalidateAll sets the flag, executeBindings clears it and hasPendingBindings reads it, each
 * under the instance lock.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BrowserPrefsBinding
        extends BaseBrowserPrefsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView scrollView;
    /**
     * Starts at -1 so that every bit reads as dirty. The constructor's invalidateAll then sets it
     * to 1.
     */
    private long pendingFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root ScrollView, which has no entry in
        // this table.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds5.browserPrefText, 1);
        sViewsWithIds.put(ResourceIds5.moderateSecurityCard, 2);
        sViewsWithIds.put(ResourceIds5.moderateSecurityText, 3);
        sViewsWithIds.put(ResourceIds5.radioButtonStandardBrowser, 4);
        sViewsWithIds.put(ResourceIds5.subText, 5);
        sViewsWithIds.put(ResourceIds5.browserListRecyclerview, 6);
        sViewsWithIds.put(ResourceIds5.highSecurityCard, 7);
        sViewsWithIds.put(ResourceIds5.highSecurityText, 8);
        sViewsWithIds.put(ResourceIds5.radioButtonQHBrowser, 9);
        sViewsWithIds.put(ResourceIds5.highSecuritysubText, 10);
        sViewsWithIds.put(ResourceIds5.blockPlayStoreText, 11);
        sViewsWithIds.put(ResourceIds5.playstoreCheckBox, 12);
        sViewsWithIds.put(ResourceIds5.guideline, 13);
    }

    public BrowserPrefsBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots cover slot 0 for the root plus the 13 ids mapped in the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BrowserPrefsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so each cast must read
        // the slot the table assigned. For example, the block Play Store text in slot 11 comes
        // first and the subtext in slot 5 comes last.
        super(bindingComponent, root, 0, (TextView) bindings[11], (RecyclerView) bindings[6], (TextView) bindings[1], (Guideline) bindings[13], (CardView) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[10], (CardView) bindings[2], (LinearLayout) bindings[3], (CheckBox) bindings[12], (RadioButton) bindings[9], (RadioButton) bindings[4], (TextView) bindings[5]);
        this.scrollView = (ScrollView) bindings[0];
        // The root's tag is cleared after mapping, and then setRootTag records this binding on the
        // root view.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions, executing bindings only has to mark everything clean.
            this.pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        // requestRebind schedules a later executeBindings pass, which sets the flag back to 0.
        requestRebind();
    }
}
