/*
 * Concrete binding for the camera and microphone alert layout, built on
 * YoutubeSupervisionInfoBinding. The public constructor collects the layout's views into a
 * nine-slot array through viewIdMap. It passes slots 1 to 8 to the superclass and keeps slot 0 as
 * the root. No variables are bound, so the dirty flags only move between invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class AlertCameraMicrophoneBinding extends YoutubeSupervisionInfoBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Keys are view ids and values are slot indexes in the array that mapBindings fills; slot 0 is
     * left for the root layout.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(LayoutIdentifiers.alert_on_camera_and_microphone, 1);
        viewIdMap.put(LayoutIdentifiers.imageView3, 2);
        viewIdMap.put(LayoutIdentifiers.alert_on_camera_and_microphone_info, 3);
        viewIdMap.put(LayoutIdentifiers.linearLayout2, 4);
        viewIdMap.put(LayoutIdentifiers.proceed, 5);
        viewIdMap.put(LayoutIdentifiers.upgradePremiumButton, 6);
        viewIdMap.put(LayoutIdentifiers.lockedButton, 7);
        viewIdMap.put(LayoutIdentifiers.guideline, 8);
    }
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings reports true until the first executeBindings call.
     */
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // reset dirty flag for data invalidations
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    public AlertCameraMicrophoneBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at index 0 plus the eight ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                includes, viewIdMap));
    }

    private AlertCameraMicrophoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the superclass's parameter order, not slot order; for
        // example, proceed in slot 5 is the second button passed. A view of another type at one of
        // these ids makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        ;
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so a first binding pass is scheduled for the new
        // views.
        this.invalidateAll();
    }

}
