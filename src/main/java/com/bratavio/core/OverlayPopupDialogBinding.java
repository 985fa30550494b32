package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the overlay_popup_dialog layout: header icon and text, title, warning icon and text,
 * sub text, the ad container and the positive, action and negative buttons. No variables.
 */
public class OverlayPopupDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final ImageView ivHeaderIcon;
    public final TextView tvHeader;
    public final TextView tvTitle;
    public final ImageView ivWarningIcon;
    public final TextView tvWarning;
    public final TextView tvSubText;
    public final ViewGroup vgAds;
    public final AppCompatButton btnPositive;
    public final AppCompatButton btnAction;
    public final Button btnNegative;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public OverlayPopupDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private OverlayPopupDialogBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0);
        this.ivHeaderIcon = (ImageView) objArr[1];
        this.tvHeader = (TextView) objArr[2];
        this.tvTitle = (TextView) objArr[3];
        this.ivWarningIcon = (ImageView) objArr[4];
        this.tvWarning = (TextView) objArr[5];
        this.tvSubText = (TextView) objArr[6];
        this.vgAds = (ViewGroup) objArr[7];
        this.btnPositive = (AppCompatButton) objArr[8];
        this.btnAction = (AppCompatButton) objArr[9];
        this.btnNegative = (Button) objArr[10];
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Binds a view inflated from overlay_popup_dialog.
     */
    public static OverlayPopupDialogBinding bind(View view) {
        return (OverlayPopupDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, LayoutRes2.overlay_popup_dialog);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_img, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.warning_img, 4);
        sViewsWithIds.put(R.id.warning_text, 5);
        sViewsWithIds.put(R.id.sub_text, 6);
        sViewsWithIds.put(R.id.vg_ads, 7);
        sViewsWithIds.put(R.id.positiveButton, 8);
        sViewsWithIds.put(R.id.action_btn, 9);
        sViewsWithIds.put(R.id.secondaryBtn, 10);
    }
}
