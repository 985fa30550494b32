/*
 * Connects the license details layout to its views: a static table maps each view ID to a slot,
 * mapBindings fills a 20-slot array from the inflated root, and the constructor hands those views
 * to the parent binding in its parameter order. No variables or observed fields are declared.
 * Rebinding therefore reduces to setting and clearing a single dirty flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public class LicenseDetailsBinding extends FragmentLicenseDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view IDs, values are slots in the bindings array; slots 1 to 19 are listed here,
     * while slot 0 holds the root ScrollView, which mapBindings places itself.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( ViewIds6.licenseKeyText, 1);
        sViewsWithIds.put( ViewIds6.licenseKeyEditText, 2);
        sViewsWithIds.put( ViewIds6.premiumValidityText, 3);
        sViewsWithIds.put( ViewIds6.premiumValidityEditText, 4);
        sViewsWithIds.put( ViewIds6.safepeValidityText, 5);
        sViewsWithIds.put( ViewIds6.safepeValidityEditText, 6);
        sViewsWithIds.put( ViewIds6.pcValidityText, 7);
        sViewsWithIds.put( ViewIds6.pcValidityEditText, 8);
        sViewsWithIds.put( ViewIds6.licenseText, 9);
        sViewsWithIds.put( ViewIds6.licenseEditText, 10);
        sViewsWithIds.put( ViewIds6.updateLicenseButton, 11);
        sViewsWithIds.put( ViewIds6.view1, 12);
        sViewsWithIds.put( ViewIds6.purchaseDetailsLayout, 13);
        sViewsWithIds.put( ViewIds6.purchaseDetailsButton, 14);
        sViewsWithIds.put( ViewIds6.updateEmergencyContactsImage, 15);
        sViewsWithIds.put( ViewIds6.horizontalView1, 16);
        sViewsWithIds.put( ViewIds6.vgAds, 17);
        sViewsWithIds.put( ViewIds6.purchasePremium, 18);
        sViewsWithIds.put( ViewIds6.guideline, 19);
    }
    // views
    private final ScrollView scrollView;

    public LicenseDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the array length: the root in slot 0 plus the 19 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LicenseDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observable fields to watch. Each cast must match the
        // view type in that slot, for example slot 19 is the Guideline, or construction fails with
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.view.View) bindings[12]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clearing the tag keeps the root from being treated as still unbound.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Setting the flag here means hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier flags with the one bit that means "rebind everything";
                // the lock pairs with the reads in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables to apply, executing bindings only marks them done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }
}
