/*
 * Constraint helper base that, when its XML declares android:visibility or android:elevation,
 * applies its own visibility and elevation to the listed views once attached. Attribute parsing
 * only records which of the two were declared. onAttachedToWindow then reads the current values
 * and looks up each listed id in the parent ConstraintLayout.
 */
package com.bratavio.core;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.core.widgets.jjliiiijiijjjjiil;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ReferencedViewsHelper extends androidx.constraintlayout.widget.ijijijljiijijliil {
    /**
     * Set only during attribute parsing, and never cleared afterward.
     */
    private boolean hasVisibility;
    private boolean hasElevation;

    @Override
    protected void liijijiljljljilij(AttributeSet set) {
        // Super parses first; this pass only notes whether each attribute is present, and the
        // values come later from the view's own getters.
        super.liijijiljljljilij(set);
        if (set != null) {
            TypedArray a = getContext().obtainStyledAttributes(set, ConstraintLayoutAttrs.ConstraintLayout_Layout);
            final int layoutAttrCount = a.getIndexCount();

            for (int i = 0; i < layoutAttrCount; i++) {
                int attr = a.getIndex(i);

                if (attr == ConstraintLayoutAttrs.ConstraintLayout_Layout_android_visibility) {
                    hasVisibility=true;
                } else if (attr == ConstraintLayoutAttrs.ConstraintLayout_Layout_android_elevation) {
                    hasElevation=true;
                }
            }
            // The TypedArray must be recycled after reading, as the framework requires for arrays
            // from obtainStyledAttributes.
            a.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!hasVisibility && !hasElevation) { // no changes required
            return;
        }
        ViewParent parent = getParent();

        if (parent == null || !(parent instanceof ConstraintLayout)) { // not attached to a ConstraintLayout
            return;
        }
        ConstraintLayout layout = (ConstraintLayout) parent;

        // Read once before the loop, so every listed view gets the same values.
        int visibility = getVisibility();
        float elevation = getElevation();

        for (int i = 0; i < ijijijljiijijliil; i++) {
            View view = layout.getViewById(ijijijljiijijliil_7[i]);

            // Ids with no matching child in the layout are skipped.
            if (view != null) {
                if (hasVisibility) {
                    view.setVisibility(visibility);
                }

                // Elevation adds to each view's current translationZ: a helper at 4 over a view at
                // 2 gives 6, and a second attach adds another 4.
                if (hasElevation && elevation > 0) {
                    view.setTranslationZ(view.getTranslationZ() + elevation);
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);

        jjliiiijiijjjjiil();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        jjliiiijiijjjjiil();
    }

    @Override
    protected void ijijijijjiillljij(ConstraintLayout layout) {
        jjiillljjliiiiiji(layout);
    }

    public void applyConstraints(jjliiiijiijjjjiil container, int layoutDirection, int orientation) {

    }

    protected ReferencedViewsHelper() {
        super(null);
    }
}
