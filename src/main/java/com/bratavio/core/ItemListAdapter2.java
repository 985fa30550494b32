package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemListAdapter2 extends RecyclerView.Adapter<ItemListAdapter2.ItemViewHolder> {
    private final List<ListLauncherModel> items;

    private ItemClickListener2 listener;

    public ItemListAdapter2(List<ListLauncherModel> itemList, ItemClickListener2 listener) {

        super();

        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.items = itemList;
        this.listener = listener;
    }


    private static final void onItemClick(ItemListAdapter2 adapter, int position, View view) {

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onInfoClick(position, adapter.items.get(position).getText());
    }

    private static final void onButtonClick(ItemListAdapter2 adapter, int position, View view) {

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.listener.onItemClick(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ListLauncherViewBinding binding = ListLauncherViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");

        holder.bind(this.items.get(position));

        holder.getBinding().getRoot().setOnClickListener(view -> onButtonClick(ItemListAdapter2.this, position, view));
        holder.getBinding().imageSecond.setOnClickListener(view -> onItemClick(ItemListAdapter2.this, position, view));

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ListLauncherViewBinding binding;

        public ItemViewHolder(ListLauncherViewBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ListLauncherModel itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.binding.setViewModel(itemView);
        }

        public final ListLauncherViewBinding getBinding() {
            return this.binding;
        }
    }
}
