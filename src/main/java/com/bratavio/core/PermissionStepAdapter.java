/*
 * Shows a list of ThreatListModelData in a RecyclerView. Each row inflates
 * ThreatDataCardSubListBinding, and ItemViewHolder hands the row item to the binding through
 * setThreatData.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class PermissionStepAdapter extends RecyclerView.Adapter<PermissionStepAdapter.ItemViewHolder> {
   @NotNull
   private final List<ThreatListModelData> items;

   public PermissionStepAdapter(@NotNull List<ThreatListModelData> itemList) {
      super();
      // checkNotNullParameter throws at once for a null list, so items is never null.
      Intrinsics.checkNotNullParameter(itemList, "itemList");
      // The list is stored as passed, not copied. Changes made to it later show on screen only
      // after the adapter is told about them.
      this.items = itemList;
   }

   @Override
   @NotNull
   public PermissionStepAdapter.ItemViewHolder onCreateViewHolder(
           @NotNull ViewGroup parent
           , int viewType
   ) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView adds the holder view itself. Attaching it here
      // would add the view to the parent twice.
      ThreatDataCardSubListBinding binding = ThreatDataCardSubListBinding.inflate(
              LayoutInflater.from(parent.getContext())
              , parent
              , false
      );
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
      return new PermissionStepAdapter.ItemViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(@NotNull PermissionStepAdapter.ItemViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // position comes from RecyclerView and is assumed to be within 0 to getItemCount() - 1. An
      // index outside that range makes get throw IndexOutOfBoundsException.
      holder.bind(this.items.get(position));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public static final class ItemViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final ThreatDataCardSubListBinding binding;

      public ItemViewHolder(@NotNull ThreatDataCardSubListBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      /**
       * A recycled holder gets a new item through this call. The binding replaces the previous
       * row's data with the new item.
       */
      public final void bind(@NotNull ThreatListModelData itemView) {
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         this.binding.setThreatData(itemView);
      }
   }
}
