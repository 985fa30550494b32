package com.bratavio.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of search_history_adapter_list_item; the bound views carry binding_N tags. The item's
 * title and channel go into the first card; the second card holds the block options.
 */
public class SearchHistoryAdapterListItemBinding extends SearchHistoryItemBinding {
    private long mDirtyFlags = -1;

    public SearchHistoryAdapterListItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, null));
    }

    private SearchHistoryAdapterListItemBinding(DataBindingComponent bindingComponent, View view, Object[] b) {
        super(bindingComponent, view, 0, (CardView) b[1], (CardView) b[2], (ImageView) b[3], (TextView) b[4],
                (TextView) b[5], (TextView) b[6], (TextView) b[7], (TextView) b[8], (ImageView) b[9]);
        for (Object v : b) ((View) v).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setItem(SearchHistoryListModel item) {
        this.mActionHandler = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        SearchHistoryListModel model = mActionHandler;
        TextViewBindingAdapter.setText(timeText, model == null ? null : model.getTitle());
        TextViewBindingAdapter.setText(countText, model == null ? null : model.getChannel());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
