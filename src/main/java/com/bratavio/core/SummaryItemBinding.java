/*
 * Data-binding implementation that shows an AntiTheftViewModel2's title and subtitle, hiding the
 * subtitle TextView when the subtitle is null. Pending work is tracked in the mDirtyFlags bitmask:
 * setViewModel sets bit 1 and invalidateAll sets bit 2, then executeBindings takes and clears the
 * flags under a lock and pushes values to the views when either bit is set. The constructor maps
 * the views and calls invalidateAll, so the first pass binds everything.
 */
package com.bratavio.core;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SummaryItemBinding extends AntiTheftLockItemBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        // Puts the image at index 3 of the array mapBindings returns, read as the ImageView in the
        // private constructor.
        sViewsWithIds.put(R.id.imageView3, 3);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final TextView mSubtitleText;

    public SummaryItemBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so a flag set while this pass runs marks new work
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AntiTheftViewModel2 viewModelVal = viewModel;
        int viewSubtitleVisibility = 0;
        String viewModelSubTitle = null;
        String viewModelTitle = null;
        boolean viewModelSubTitleBoolean = false;
        // 3 is bits 1 and 2 together: a new view model or a full invalidate.
        if ((dirtyFlags & 3L) != 0L)
        {
            if (viewModelVal != null)
            {
                // read viewModel.subTitle
                viewModelSubTitle = viewModelVal.getSubtitle();
                // read viewModel.title
                viewModelTitle = viewModelVal.getTitle();
            }
            viewModelSubTitleBoolean = viewModelSubTitle != null;
            if ((dirtyFlags & 3L) != 0L)
            {
                if (viewModelSubTitleBoolean)
                {
                    dirtyFlags |= 8L;
                }
                else
                {
                    dirtyFlags |= 4L;
                }
            }
            // Only null hides the subtitle: a null view model gives GONE, while an empty string
            // stays VISIBLE with no text.
            viewSubtitleVisibility = viewModelSubTitleBoolean ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 3L) != 0L)
        {
            TextViewBindingAdapter.setText(this.mSubtitleText, viewModelSubTitle);
            this.mSubtitleText.setVisibility(viewSubtitleVisibility);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(AntiTheftViewModel2 viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(IntConstants.CODE_THIRD);
        super.requestRebind();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs, replacing any pending bits with bit 2, which still passes
            // the 3 test in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private SummaryItemBinding(DataBindingComponent bindingImpl, View root, Object[] objects)
    {
        // Slot 0 is the root ConstraintLayout, 1 the title TextView, 2 the subtitle TextView and 3
        // the ImageView.
        super(bindingImpl, root, 0, (ImageView) objects[3], (ConstraintLayout) objects[0],
                (TextView) objects[1]);
        this.rootLayout.setTag(null);
        this.mSubtitleText = (TextView) objects[2];
        this.mSubtitleText.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((AntiTheftViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
