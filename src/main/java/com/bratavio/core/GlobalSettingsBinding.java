/*
 * Data binding for the global settings layout with no variables or observable fields. The public
 * constructor walks the view tree once through mapBindings into a 10-slot array: slot 0 is the
 * root and slots 1 to 9 are the views in viewIdMap. The private constructor hands those views to
 * the superclass. The only state is dirtyFlags, which invalidateAll sets and executeBindings
 * clears.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class GlobalSettingsBinding extends FragmentGlobalSettingsBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts viewBindingIncludes = null;
    private final ConstraintLayout rootLayout12;
    // ビューID配列
    private static final SparseIntArray viewIdMap;
    static {
        // Each index here must match the slot the private constructor casts; for example, index 5
        // is cast to ImageView as the arrow. Changing only one side gives the wrong view or a
        // ClassCastException.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds5.generalSettingsCard, 1);// 一般設定カード
        viewIdMap.put(ViewIds5.generalSettings, 2);// 一般設定項目
        viewIdMap.put(ViewIds5.icon, 3);// 画像
        viewIdMap.put(ViewIds5.headerText, 4);// タイトル
        viewIdMap.put(ViewIds5.arrow, 5);// アロー
        viewIdMap.put(ViewIds5.featureSetting, 6);// Feature Settings
        viewIdMap.put(ViewIds5.global_setting_recycler_view, 7);// グローバル設定recycler view
        viewIdMap.put(ViewIds5.guideline, 8);// guideline
        viewIdMap.put(ViewIds5.vgAds, 9);// 広告
    }

    /**
     * Starting at -1 (all bits set) makes hasPendingBindings report true even before invalidateAll
     * runs.
     */
    private long dirtyFlags = -1L;

    public GlobalSettingsBinding(DataBindingComponent bindingComponent, View view) {
        // 10 is the slot count: the root at 0 plus the nine mapped views.
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        10,
                        viewBindingIncludes,// null
                        viewIdMap));// ビューID配列
    }

    // no bindings to run; only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // pending while any dirty flag is set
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
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    // marks everything dirty, then rebinds
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; any nonzero value keeps hasPendingBindings true until
            // executeBindings resets it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    private GlobalSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(
                bindingComponent,
                view,
                0,
                (android.widget.ImageView) objects[5] // @id/arrow
                ,(android.widget.TextView) objects[6] // @id/featureSetting
                ,(androidx.constraintlayout.widget.ConstraintLayout) objects[2] // @id/generalSettings
                ,(androidx.cardview.widget.CardView) objects[1] // @id/generalSettingsCard
                ,(androidx.recyclerview.widget.RecyclerView) objects[7] // @id/global_setting_recycler_view
                ,(androidx.constraintlayout.widget.Guideline) objects[8] // @id/guideline
                ,(android.widget.TextView) objects[4] // @id/headerText
                ,(android.widget.ImageView) objects[3] // @id/icon
                ,(android.widget.RelativeLayout) objects[9]);// @id/vgAds
        // Slot 0 is the root ConstraintLayout. Its view tag is cleared, and setRootTag then
        // records this binding on the root view.
        this.rootLayout12 = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout12.setTag(null);
        setRootTag(view);
        // Schedules the first rebind, so executeBindings runs once and clears dirtyFlags.
        invalidateAll();
    }
}
