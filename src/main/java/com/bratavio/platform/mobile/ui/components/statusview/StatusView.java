/*
 * A compound status layout that inflates its binding into itself and then, from XML attributes,
 * fills and reveals only the texts, button and image that were given a value. Views whose
 * attribute is absent keep the visibility the inflated layout gives them. The binding is public
 * through the getter and setter, so callers can change these views after construction.
 */
package com.bratavio.platform.mobile.ui.components.statusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.LayoutRes2;
import com.bratavio.core.StatusViewBinding;
import com.bratavio.core.Styleables;

public final class StatusView extends ConstraintLayout {
    private StatusViewBinding binding;

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // With attachToParent set to true, the layout's children become children of this
        // ConstraintLayout instead of being returned as a separate tree.
        StatusViewBinding inflate = StatusViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
        // attrs is null when the view is built in code with a null set; then no attributes are
        // read and the layout shows its defaults.
        if (attrs != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, Styleables.StatusView);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026, R.styleable.StatusView)");
            // The finally block recycles the TypedArray even if a setter below throws, since a
            // TypedArray must be recycled after use.
            try {
                // Each attribute is fetched twice, once to test for presence and once to set the
                // text; the same pattern repeats for the other texts and the button.
                if (obtainStyledAttributes.getString(Styleables.StatusView_topMainText) != null) {
                    this.binding.topMainText.setVisibility(View.VISIBLE);
                    this.binding.topMainText.setText(obtainStyledAttributes.getString(Styleables.StatusView_topMainText));
                }
                if (obtainStyledAttributes.getString(Styleables.StatusView_topSubText) != null) {
                    this.binding.topSubText.setVisibility(View.VISIBLE);
                    this.binding.topSubText.setText(obtainStyledAttributes.getString(Styleables.StatusView_topSubText));
                }
                if (obtainStyledAttributes.getString(Styleables.StatusView_bottomMainText) != null) {
                    this.binding.bottomMainText.setVisibility(View.VISIBLE);
                    this.binding.bottomMainText.setText(obtainStyledAttributes.getString(Styleables.StatusView_bottomMainText));
                }
                if (obtainStyledAttributes.getString(Styleables.StatusView_bottomSubText) != null) {
                    this.binding.bottomSubText.setVisibility(View.VISIBLE);
                    this.binding.bottomSubText.setText(obtainStyledAttributes.getString(Styleables.StatusView_bottomSubText));
                }
                if (obtainStyledAttributes.getString(Styleables.StatusView_bottomButtonText) != null) {
                    this.binding.bottomButton.setVisibility(View.VISIBLE);
                    this.binding.bottomButton.setText(obtainStyledAttributes.getString(Styleables.StatusView_bottomButtonText));
                }
                if (obtainStyledAttributes.getString(Styleables.StatusView_viewImageSrc) != null) {
                    this.binding.viewImage.setVisibility(View.VISIBLE);
                    this.binding.viewImage.setImageDrawable(obtainStyledAttributes.getDrawable(Styleables.StatusView_viewImageSrc));
                }
                // This runs whether or not the attribute was present; without it, getDrawable
                // returns null and the image is set to no drawable while its visibility is left
                // unchanged.
                this.binding.viewImage.setImageDrawable(obtainStyledAttributes.getDrawable(Styleables.StatusView_viewImageSrc));
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
    }

    public final StatusViewBinding getBinding() {
        return this.binding;
    }

    /**
     * Only the stored reference changes; nothing is re-inflated and the children added by the
     * constructor stay in place. A null argument makes checkNotNullParameter throw.
     */
    public final void setBinding(StatusViewBinding statusViewBinding) {
        Intrinsics.checkNotNullParameter(statusViewBinding, "<set-?>");
        this.binding = statusViewBinding;
    }
}
