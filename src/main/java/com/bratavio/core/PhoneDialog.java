/*
 * A Dialog that wraps any content in a fixed frame layout. Each setContentView variant first
 * inflates that frame and reads a theme flag that decides whether taps outside the content close
 * it, then puts the caller's content inside flContentFrame. Titles are stored in a UiComponents
 * object, which is saved to the instance-state bundle and restored from it. A back press, and an
 * outside tap when enabled, dismisses the dialog and finishes its owner activity.
 */
package com.bratavio.core;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class PhoneDialog extends Dialog implements View.OnClickListener {
    private static final String KEY_UI_COMPONENTS = "ui_components";
    /**
     * Read from the theme on each initViews call, and true when the theme does not set the
     * attribute.
     */
    private boolean outsideTouchEnabled;
    private UiComponents uiComponents;

    public PhoneDialog(Context context, int i) {
        super(context, i);
        // onCreate keeps this object when there is no saved state, so a title set before onCreate
        // is retained.
        this.uiComponents = new UiComponents();
    }

    private void initViews() {
        super.setContentView(LayoutRes2.phone_dialog);
        Context context = getContext();
        // Looks up the single phoneDialogOutsideTouch attribute; the TypedArray must be recycled
        // after use.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{Attributes.phoneDialogOutsideTouch});
        this.outsideTouchEnabled = typedArray.getBoolean(0, true);
        typedArray.recycle();
        if (this.outsideTouchEnabled) {
            findViewById(IdRes.flWindow).setOnClickListener(this);
        }
        updateTitle();
        updateOutsideClickListener();
    }

    private void updateOutsideClickListener() {
        View view = findViewById(IdRes.flWindow);
        if (view == null) {
            return;
        }
        if (this.outsideTouchEnabled) {
            view.setOnClickListener(this);
        } else {
            view.setOnClickListener(null);
        }
    }

    private void updateTitle() {
    }

    @Override // android.app.Dialog
    public void onBackPressed() {
        super.onBackPressed();
        // Finishing the owner activity means a back press ends the screen that hosts the dialog,
        // not only the dialog.
        getOwnerActivity().finish();
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            if (this.uiComponents == null) {
                this.uiComponents = new UiComponents();
            }
        } else {
            // With saved state, the stored object replaces any title set before onCreate.
            this.uiComponents = (UiComponents) bundle.getParcelable("ui_components");
        }
    }

    @Override // android.app.Dialog
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // A new Bundle is made when the superclass returns none, so the UiComponents entry is
        // stored in every case.
        if (state == null) {
            state = new Bundle();
        }
        state.putParcelable("ui_components", this.uiComponents);
        return state;
    }

    @Override // android.app.Dialog
    public void setContentView(int i) {
        // initViews must run first so that flContentFrame exists before the layout is inflated
        // into it and attached.
        initViews();
        getLayoutInflater().inflate(i, (ViewGroup) findViewById(IdRes.flContentFrame), true);
    }

    @Override // android.app.Dialog
    public void setTitle(int i) {
        // The title goes into uiComponents, so it survives a save and restore.
        this.uiComponents.setTitleRes(i);
        updateTitle();
    }

    @Override // android.app.Dialog
    public void setTitle(CharSequence charSequence) {
        this.uiComponents.setTitleText(charSequence);
        updateTitle();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Clicks arrive only from the outer window view, and each one is treated as a back press.
        onBackPressed();
    }

    @Override // android.app.Dialog
    public void setContentView(View view) {
        // The caller's view is appended to the content frame with default layout params; the next
        // overload passes the caller's params instead.
        initViews();
        ((ViewGroup) findViewById(IdRes.flContentFrame)).addView(view);
    }

    @Override // android.app.Dialog
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        initViews();
        ((ViewGroup) findViewById(IdRes.flContentFrame)).addView(view, layoutParams);
    }
}
