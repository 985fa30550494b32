package com.bratavio.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public class ProgressLayoutBinding2 extends ProgressLayoutBinding {

    private static final ViewDataBinding.ijijijijjiillljij sIncludes = null;
    /**
     * View ids map to binding slots 1 and 2. Slot 0 is the root layout, which is why three slots
     * are requested below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.progressBar, 1);
        sViewsWithIds.put(IdRes.progress_text, 2);
    }

    private final ConstraintLayout rootLayout;
    // bit flags
    private long dirtyFlags = -1L;

    public ProgressLayoutBinding2(BindingComponent base, View root) {
        this(base, root, ViewDataBinding.l11jliijijii1ljij(base, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void ijijijijjiillljij() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * dirtyFlags starts at -1 with every bit set, so this reports true until the flags are reset
     * to 0.
     */
    @Override
    public boolean jjiill1l1ji1liii1() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void lli1iljii11jjllli() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        liliilillijjiiili();
    }

    /**
     * The casts follow the slot order: 0 is the root layout, 1 the LottieAnimationView and 2 the
     * TextView.
     */
    private ProgressLayoutBinding2(BindingComponent base, View root, Object[] bindings) {
        super(base, root, 0
                , (LottieAnimationView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        lililijjjljljjill(root);
        lli1iljii11jjllli();
    }
}
