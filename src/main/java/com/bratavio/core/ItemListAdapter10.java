/*
 * Adapts a list of AppSetTimeListModel entries for a RecyclerView. Each row is a
 * SetAppTimeListBinding whose view model is set to its entry. A click on the row's rootLayout
 * reports the row position to the IntCallback given at construction. The adapter reads the list it
 * was given and never changes it, so the row count follows that list.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemListAdapter10 extends RecyclerView.Adapter<ItemListAdapter10.ItemViewHolder> {

    private final List<AppSetTimeListModel> itemList;
    private IntCallback listener;

    public ItemListAdapter10(List<AppSetTimeListModel> list, IntCallback intCallback) {
        this.itemList = list;
        this.listener = intCallback;
    }
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final SetAppTimeListBinding binding;
        public ItemViewHolder(SetAppTimeListBinding setAppTimeListBinding) {
            super(setAppTimeListBinding.getRoot());
            this.binding = setAppTimeListBinding;
        }

        public void bind(AppSetTimeListModel appSetTimeListModel) {

            this.binding.setViewModel(appSetTimeListModel);
        }

        public final SetAppTimeListBinding getBinding() {
            return this.binding;
        }
    }

    private static final void onItemClick$lambda_1(ItemListAdapter10 itemListAdapter10, int i, View view) {
        itemListAdapter10.listener.onCode(i);
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches the
        // returned holder's view itself.
        SetAppTimeListBinding inflate = SetAppTimeListBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        itemViewHolder.bind(this.itemList.get(i));
        // The position i is captured when the row is bound. A click reports that bound position,
        // not a later lookup.
        itemViewHolder.getBinding().rootLayout.setOnClickListener(view -> onItemClick$lambda_1(this, i, view));
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }
}
