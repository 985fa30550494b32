/*
 * RecyclerView adapter that binds each AppListModel into an inflated BaseLockBinding row and
 * forwards clicks to an ItemClickListener. Binding sets the row's lock state from the model and
 * attaches new click handlers to two views, clickView and actionView. Both handlers report the
 * same position through onItemClick, so the listener cannot tell which view was tapped. The item
 * count is the size of the list passed in.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemClickAdapter
   extends RecyclerView.Adapter<ItemClickAdapter.ItemViewHolder> {
   private final List<AppListModel> items;
   private ItemClickListener listener;

   public ItemClickAdapter(List<AppListModel> itemList, ItemClickListener listener) {
      super();
      Intrinsics.checkNotNullParameter(itemList, "itemList");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.items = itemList;
      this.listener = listener;
   }

   private static final void onActionViewClicked(ItemClickAdapter adapter, int position, View view) {
      adapter.listener.onItemClick(position);
   }

   private static final void onClickViewClicked(ItemClickAdapter adapter, int position, View view) {
      adapter.listener.onItemClick(position);
   }

   @Override
   public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView adds the row to its parent itself.
      BaseLockBinding binding = BaseLockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
      return new ItemViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(ItemViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bind(this.items.get(position));
      ItemClickAdapter adapter = this;
      // Handlers are set on every bind so that a recycled row reports its new position, which is
      // captured here as a fixed value.
      holder.getBinding().clickView.setOnClickListener(view -> onClickViewClicked(adapter, position, view));
      holder.getBinding().actionView.setOnClickListener(view -> onActionViewClicked(adapter, position, view));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public static final class ItemViewHolder
      extends RecyclerView.ViewHolder {
      private final BaseLockBinding binding;

      public ItemViewHolder(BaseLockBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      /**
       * Only stores the model in the binding's lock-state variable; no view is changed directly
       * here.
       */
      public final void bind(AppListModel itemView) {
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         this.binding.setLockState(itemView);
      }

      public final BaseLockBinding getBinding() {
         return this.binding;
      }
   }
}
