/*
 * Data binding for a form with email and password fields and two emergency-number fields, each
 * with a spinner and a contact image, plus proceed and cancel buttons. The constructor locates all
 * 26 views by ID, passes them to the superclass and marks the binding dirty. Since no variables or
 * observable fields exist, executing bindings only clears the dirty flag.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public class EmergencyContactFormBinding extends FragmentAntiTheftSignUpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ID to bindings slot. Slots 1 to 26 are the views below and slot 0 is the root,
     * which is why mapBindings is given 27 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();;
    static {
        sViewsWithIds.put(ViewIds2.titleText, 1);
        sViewsWithIds.put(ViewIds2.titleSubText, 2);
        sViewsWithIds.put(ViewIds2.fieldInfoText, 3);
        sViewsWithIds.put(ViewIds2.layout1, 4);
        sViewsWithIds.put(ViewIds2.emailIdText, 5);
        sViewsWithIds.put(ViewIds2.emailIdEditText, 6);
        sViewsWithIds.put(ViewIds2.passwordText, 7);
        sViewsWithIds.put(ViewIds2.passwordEditText, 8);
        sViewsWithIds.put(ViewIds2.tvPasswordHint, 9);
        sViewsWithIds.put(ViewIds2.comfirmPasswordText, 10);
        sViewsWithIds.put(ViewIds2.confirmPasswordEditText, 11);
        sViewsWithIds.put(ViewIds2.layout2, 12);
        sViewsWithIds.put(ViewIds2.emergencyNumber1Text, 13);
        sViewsWithIds.put(ViewIds2.first_number, 14);
        sViewsWithIds.put(ViewIds2.spinner1, 15);
        sViewsWithIds.put(ViewIds2.emergencyNumber1EditText, 16);
        sViewsWithIds.put(ViewIds2.contactImage1, 17);
        sViewsWithIds.put(ViewIds2.emergencyNumber2Text, 18);
        sViewsWithIds.put(ViewIds2.second_number, 19);
        sViewsWithIds.put(ViewIds2.spinner2, 20);
        sViewsWithIds.put(ViewIds2.emergencyNumber2EditText, 21);
        sViewsWithIds.put(ViewIds2.contactImage2, 22);
        sViewsWithIds.put(ViewIds2.linearLayout, 23);
        sViewsWithIds.put(ViewIds2.proceedButton, 24);
        sViewsWithIds.put(ViewIds2.cancelButton, 25);
        sViewsWithIds.put(ViewIds2.guideline, 26);
    }

    private final ConstraintLayout mboundView0;
    /**
     * A value of -1 sets every bit, so hasPendingBindings is true until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public EmergencyContactFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root
                , ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private EmergencyContactFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order: the first argument
        // is slot 25, the cancel button, and the second is slot 10. A slot whose view has a
        // different type fails its cast with a ClassCastException, so the layout, the ID map and
        // these casts must change together.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[25]
                , (TextView) bindings[10], (AppCompatEditText) bindings[11], (ImageView) bindings[17]
                , (ImageView) bindings[22], (AppCompatEditText) bindings[6], (TextView) bindings[5]
                , (EditText) bindings[16], (TextView) bindings[13],
                (EditText) bindings[21], (TextView) bindings[18], (TextView) bindings[3]
                , (ConstraintLayout) bindings[14], (Guideline) bindings[26]
                , (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[23]
                , (AppCompatEditText) bindings[8], (TextView) bindings[7], (AppCompatButton) bindings[24]
                , (ConstraintLayout) bindings[19], (Spinner) bindings[15], (Spinner) bindings[20]
                , (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[9]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so a rebind only marks the binding clean.
                mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 makes hasPendingBindings true again, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever requests a rebind.
        return false;
    }
}
