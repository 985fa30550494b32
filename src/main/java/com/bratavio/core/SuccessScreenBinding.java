/*
 * Connects a ResultUiState model to a success-screen layout through Android data binding. The
 * public constructor collects the view tree into a 42-slot array, and the private one passes those
 * views up to ResultBinding and marks everything dirty. setState and invalidateAll set bits in
 * dirtyFlags and call requestRebind; executeBindings later takes and clears those bits under the
 * lock and writes the model's texts. Outside the constructor, dirtyFlags is only touched inside
 * synchronized(this).
 */
package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds ResultUiState text to four text views. The other views are only collected as
 * references.
 */
public class SuccessScreenBinding extends ResultBinding {
    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slots 0 to 4 are not listed,
     * since slot 0 is the root and 1 to 4 are the bound text views that mapBindings finds by their
     * binding tags.
     */
    private static final SparseIntArray VIEW_ID_MAP;
    private final LinearLayout rootLayout;
    /**
     * Bit 1 marks a new model from setState, bit 2 a full invalidation; zero means nothing is
     * pending.
     */
    private long dirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.common_success_screen, 5);
        VIEW_ID_MAP.put(ViewIds.background_view, 6);
        VIEW_ID_MAP.put(ViewIds.background_view_pattern, 7);
        VIEW_ID_MAP.put(ViewIds.top_view, 8);
        VIEW_ID_MAP.put(ViewIds.pattern_img, 9);
        VIEW_ID_MAP.put(ViewIds.pattern_img_top, 10);
        VIEW_ID_MAP.put(ViewIds.center_illustration, 11);
        VIEW_ID_MAP.put(ViewIds.horizontal_line, 12);
        VIEW_ID_MAP.put(ViewIds.congrats_text_layout, 13);
        VIEW_ID_MAP.put(ViewIds.congrats_Pre_text, 14);
        VIEW_ID_MAP.put(ViewIds.congrats_text, 15);
        VIEW_ID_MAP.put(ViewIds.wrong_text, 16);
        VIEW_ID_MAP.put(ViewIds.buttonPanel, 17);
        VIEW_ID_MAP.put(ViewIds.proceed_btn, 18);
        VIEW_ID_MAP.put(ViewIds.try_again_btn, 19);
        VIEW_ID_MAP.put(ViewIds.cancel_btn, 20);
        VIEW_ID_MAP.put(ViewIds.guideline, 21);
        VIEW_ID_MAP.put(ViewIds.share_log, 22);
        VIEW_ID_MAP.put(ViewIds.signIn, 23);
        VIEW_ID_MAP.put(ViewIds.signIn_top_view, 24);
        VIEW_ID_MAP.put(ViewIds.signIn_pattern_img, 25);
        VIEW_ID_MAP.put(ViewIds.signIn_center_illustration, 26);
        VIEW_ID_MAP.put(ViewIds.signIn_horizontal_line, 27);
        VIEW_ID_MAP.put(ViewIds.signIn_purchase_success_msg, 28);
        VIEW_ID_MAP.put(ViewIds.signIn_guideline, 29);
        VIEW_ID_MAP.put(ViewIds.signIn_share_log, 30);
        VIEW_ID_MAP.put(ViewIds.registration, 31);
        VIEW_ID_MAP.put(ViewIds.registration_top_view, 32);
        VIEW_ID_MAP.put(ViewIds.registration_pattern_img, 33);
        VIEW_ID_MAP.put(ViewIds.registration_pattern_img_top, 34);
        VIEW_ID_MAP.put(ViewIds.registration_center_illustration, 35);
        VIEW_ID_MAP.put(ViewIds.registration_horizontal_line, 36);
        VIEW_ID_MAP.put(ViewIds.registration_congrats_text_layout, 37);
        VIEW_ID_MAP.put(ViewIds.registration_congrats_Pre_text, 38);
        VIEW_ID_MAP.put(ViewIds.registration_congrats_text, 39);
        VIEW_ID_MAP.put(ViewIds.registration_guideline, 40);
        VIEW_ID_MAP.put(ViewIds.registration_share_log, 41);
    }

    public SuccessScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 42 is the slot count, one more than the highest index, 41, in VIEW_ID_MAP.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 42, sIncludes, VIEW_ID_MAP));
    }

    @Override
    protected void executeBindings() {
        String text;
        String text2;
        String text3;
        long j;
        // Copying and zeroing under the lock means a setState arriving during the writes below
        // sets fresh bits for the next pass instead of being cleared.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ResultUiState viewModel = super.viewModel;
        // The mask 3 covers bit 1, set by setState, and bit 2, set by invalidateAll. A null
        // model with either bit set clears all four texts to null.
        if ((j & 3) == 0 || viewModel == null) {
            text = null;
            text2 = null;
            text3 = null;
        } else {
            text = viewModel.getMessage();
            text2 = viewModel.getSubMessage();
            text3 = viewModel.getDetail();
        }
        // getDetail feeds both detailText and signInDetailText, so the two show the same text
        // after each pass.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.messageText, text);
            TextViewBindingAdapter.setText(this.subMessageText, text2);
            TextViewBindingAdapter.setText(this.detailText, text3);
            TextViewBindingAdapter.setText(this.signInDetailText, text3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setState(ResultUiState viewModel) {
        // The model is stored before the lock; notifyPropertyChanged with IntConstants.CODE_FIRST
        // then informs observers and requestRebind schedules executeBindings.
        super.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(IntConstants.CODE_FIRST);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing, which drops bit 1, but mask 3 in executeBindings still
            // covers bit 2, so the texts are rebound from the current model.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    private SuccessScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Indexes follow VIEW_ID_MAP, e.g. cancel_btn maps to 20 and objArr[20] is passed as an
        // AppCompatButton; slot 0, the root, is kept here instead.
        super(bindingComponent, view, 0, (View) objArr[6], (View) objArr[7], (LinearLayout) objArr[17], (AppCompatButton) objArr[20], (ImageView) objArr[11], (ScrollView) objArr[5], (TextView) objArr[14], (TextView) objArr[15], (LinearLayout) objArr[13], (Guideline) objArr[21], (View) objArr[12], (ImageView) objArr[9], (ImageView) objArr[10], (TextView) objArr[3], (TextView) objArr[2], (AppCompatButton) objArr[18], (TextView) objArr[1], (LinearLayout) objArr[31], (ImageView) objArr[35], (TextView) objArr[38], (TextView) objArr[39], (LinearLayout) objArr[37], (Guideline) objArr[40], (View) objArr[36], (ImageView) objArr[33], (ImageView) objArr[34], (TextView) objArr[41], (ConstraintLayout) objArr[32], (TextView) objArr[22], (LinearLayout) objArr[23], (ImageView) objArr[26], (TextView) objArr[4], (Guideline) objArr[29], (View) objArr[27], (ImageView) objArr[25], (TextView) objArr[28], (TextView) objArr[30], (ConstraintLayout) objArr[24], (ConstraintLayout) objArr[8], (AppCompatButton) objArr[19], (TextView) objArr[16]);
        // -1 sets every bit; invalidateAll at the end replaces it with 2, which still triggers the
        // first binding pass.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) objArr[0];
        // Clearing the tags that mapBindings used leaves these views untagged once they are held
        // in fields.
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.subMessageText.setTag(null);
        this.detailText.setTag(null);
        this.signInDetailText.setTag(null);
        // setRootTag links the root view to this binding so the binding can be looked up from the
        // view later.
        setRootTag(view);
        invalidateAll();
    }
}
