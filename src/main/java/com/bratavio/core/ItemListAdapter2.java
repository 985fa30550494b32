package com.bratavio.core;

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

        NullChecks.checkParameter(itemList, "itemList");
        NullChecks.checkParameter(listener, "listener");

        this.items = itemList;
        this.listener = listener;
    }


    private static final void onItemClick(ItemListAdapter2 adapter, int position, View view) {

        NullChecks.checkParameter(adapter, "this$0");
        adapter.listener.onItemClick(position, adapter.items.get(position).getId());
    }

    private static final void onButtonClick(ItemListAdapter2 adapter, int position, View view) {

        NullChecks.checkParameter(adapter, "this$0");
        adapter.listener.onButtonClick(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkParameter(parent, "parent");
        ListLauncherViewBinding binding = ListLauncherViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        NullChecks.checkExpression(binding, "inflate(inflater, parent, false)");
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        NullChecks.checkParameter(holder, "holder");

        holder.bind(this.items.get(position));

        holder.getBinding().container.setOnClickListener(view -> onButtonClick(ItemListAdapter2.this, position, view));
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
            NullChecks.checkParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ListLauncherModel itemView) {
            NullChecks.checkParameter(itemView, "itemView");
            this.binding.setViewModel(itemView);
        }

        public final ListLauncherViewBinding getBinding() {
            return this.binding;
        }
    }
}
