/*
 * Binds a ListLauncherModel to one list row. setViewModel and invalidateAll mark dirty bits and
 * request a rebind, and executeBindings then reads the model and pushes text, images and
 * visibility to the row's views. The dirty flags are shared between those callers and the binding
 * pass, so every read and write of them happens inside synchronized (this). The constructor takes
 * views from the array built by mapBindings, clears their tags and calls invalidateAll so the
 * first pass binds everything.
 */
package com.bratavio.core;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemInfoBinding extends ListLauncherViewBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ImageView arrowView;
    private final ImageView iconView;
    private final LinearLayout rootLayout;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full rebind was requested. Bits
     * from 0x4 up are set during a pass to record which branch each value took.
     */
    private long mDirtyFlags;
    
    public ItemInfoBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, ItemInfoBinding.sIncludes, ItemInfoBinding.sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and cleared together under the lock, so a change made during the
        // pass sets fresh bits and requests another rebind.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ListLauncherModel mViewModel = super.mViewModel;
        // Only the two low bits decide whether anything is bound; when both are clear, every view
        // is left as it is.
        final long n = mDirtyFlags & 0x3L;
        String tag = null;
        String title = null;
        Drawable image = null;
        int firstVisibility = 0;
        int secondVisibility = 0;
        int secondImageRes = 0;
        int iconVisibility = 0;
        int iconImageRes = 0;
        int arrowVisibility = 0;
        int tagVisibility = 0;
        if (n != 0L) {
            Integer info = null;
            Boolean chevron = null;
            Integer iconImg = null;
            if (mViewModel != null) {
                tag = mViewModel.getTag();
                info = mViewModel.getInfo();
                title = mViewModel.getText();
                chevron = mViewModel.getChevron();
                iconImg = mViewModel.getIconImg();
                image = mViewModel.getImage();
            }
            // safeUnbox turns a null Integer into 0 and a null Boolean into false, so a null model
            // hides every view, sets image resource 0 and clears both texts.
            final boolean hasTag = tag != null;
            final boolean hasInfo = info != null;
            secondImageRes = ViewDataBinding.safeUnbox(info);
            final boolean showChevron = ViewDataBinding.safeUnbox(chevron);
            iconImageRes = ViewDataBinding.safeUnbox(iconImg);
            final boolean hasIcon = iconImg != null;
            final boolean hasImage = image != null;
            // Example: a model with a tag and no info adds 128 and 256 to the flags here.
            if (n != 0L) {
                mDirtyFlags |= (hasTag ? 128L : 64L);
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags |= (hasInfo ? 512L : 256L);
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags |= (showChevron ? 8L : 4L);
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags |= (hasIcon ? 2048L : 1024L);
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags |= (hasImage ? 32L : 16L);
            }
            // Each view shows only when its value is non-null, except imageFirst, which shows only
            // when chevron is true.
            tagVisibility = hasTag ? View.VISIBLE : View.GONE;
            secondVisibility = hasInfo ? View.VISIBLE : View.GONE;
            firstVisibility = showChevron ? View.VISIBLE : View.GONE;
            iconVisibility = hasIcon ? View.VISIBLE : View.GONE;
            arrowVisibility = hasImage ? View.VISIBLE : View.GONE;
        }
        // The info value is the image resource for imageSecond, iconImg is the resource for
        // iconView, and the image drawable goes to arrowView.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            this.imageFirst.setVisibility(firstVisibility);
            this.imageSecond.setVisibility(secondVisibility);
            this.imageSecond.setImageResource(secondImageRes);
            TextViewBindingAdapter.setText(this.textFirst, title);
            this.iconView.setVisibility(iconVisibility);
            this.iconView.setImageResource(iconImageRes);
            ImageViewBindingAdapter.setImageDrawable(this.arrowView, image);
            this.arrowView.setVisibility(arrowVisibility);
            TextViewBindingAdapter.setText(this.textSecond, tag);
            this.textSecond.setVisibility(tagVisibility);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is reported as not handled.
        if (BR.viewModel == variableId) {
            setViewModel((ListLauncherModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void setViewModel(final ListLauncherModel mViewModel) {
        super.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to 2 replaces any pending bits, and executeBindings treats that
            // value the same as a model change.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    private ItemInfoBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (ImageView)array[6], (ImageView)array[5], (TextView)array[3], (TextView)array[4]);
        // All bits start set, and the invalidateAll call at the end then sets the flags to exactly
        // 2.
        this.mDirtyFlags = -1L;
        // Binding tags are cleared on each mapped view, since sViewsWithIds is null and the views
        // are located by tag.
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.textFirst.setTag(null);
        (this.rootLayout = (LinearLayout)array[0]).setTag(null);
        (this.iconView = (ImageView)array[1]).setTag(null);
        (this.arrowView = (ImageView)array[2]).setTag(null);
        this.textSecond.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    static {
        sViewsWithIds = null;
        sIncludes = null;
    }
}
