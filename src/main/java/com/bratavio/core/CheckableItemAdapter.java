/*
 * RecyclerView adapter that shows DeleteItemsRecord rows, each with a title, an on/off toggle and
 * a result text. onBindViewHolder decides for each row whether the toggle or the result text
 * shows, using the record's data presence, result code and support flag. It also attaches a toggle
 * handler that captures the row position. Toggle changes go to the StateListener and switch the
 * title between bold and the regular font, except that row 3 is refused and reset while airplane
 * mode is on. The holder keeps the layout's original text colors so that recycled rows can be
 * restored.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class CheckableItemAdapter
   extends RecyclerView.Adapter<CheckableItemAdapter.CheckableViewHolder> {
   private final List<DeleteItemsRecord> items;
   private StateListener listener;
   private final Context context;

   public CheckableItemAdapter(List<DeleteItemsRecord> itemList, StateListener listener, Context context) {
      super();
      Intrinsics.checkNotNullParameter(itemList, "itemList");
      Intrinsics.checkNotNullParameter(listener, "listener");
      Intrinsics.checkNotNullParameter(context, "context");
      this.items = itemList;
      this.listener = listener;
      this.context = context;
   }

   // Item 3 cannot be switched on while the SystemManager check holds; the switch is reset instead.
   private static final void onToggleChanged(int position, CheckableViewHolder holder, CheckableItemAdapter adapter,
         CompoundButton button, boolean b) {
      // Calling setChecked(false) below fires this handler again with b false, which skips this
      // branch, notifies the listener with (3, false) and restores the regular font before this
      // call returns.
      if(position == 3 && b && SystemManager.isAirplaneModeOn(AppController.getAppContext())) {
         ToastHelper.showToastById(adapter.context, StringIds2.phone_msg_secdel_airplanemode);
         holder.getBinding().toggle.setChecked(false);
         return;
      }
      adapter.listener.onStateChanged(position, b);
      if(b) {
         // Style 1 is bold; passing the current typeface keeps the font family and only adds the
         // weight.
         holder.getBinding().titleText.setTypeface(holder.getBinding().titleText.getTypeface(), 1);
      } else {
         holder.getBinding().titleText.setTypeface(null, 0);
         // Loads the regular font from resources, the same look onBindViewHolder gives rows
         // without data.
         Typeface boldfont = ResourcesCompat.getFont(adapter.context, FontIds.poppins_regular);
         holder.getBinding().titleText.setTypeface(boldfont);
      }
   }

   @Override
   public CheckableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView attaches the row to its parent itself.
      ItemRowCheckableBinding binding = ItemRowCheckableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
      return new CheckableViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(CheckableViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.bind(this.items.get(position));
      // Restores the layout's own colors first, since a recycled holder may still carry the red or
      // grey set for an earlier row.
      holder.getBinding().titleText.setTextColor(holder.defaultTitleColors);
      holder.getBinding().resultText.setTextColor(holder.defaultResultColors);
      // Visibility is decided in three passes, each overriding the one before: data presence, then
      // result code, then support.
      if(!this.items.get(position).isDataPresent()) {
         holder.getBinding().titleText.setTypeface(null, 0);
         Typeface boldfont = ResourcesCompat.getFont(this.context, FontIds.poppins_regular);
         holder.getBinding().titleText.setTypeface(boldfont);
         holder.getBinding().toggle.setVisibility(View.GONE);
         holder.getBinding().resultText.setVisibility(View.VISIBLE);
      } else {
         holder.getBinding().toggle.setVisibility(View.VISIBLE);
         holder.getBinding().resultText.setVisibility(View.GONE);
      }

      // Codes 0, 1, 2 and 4 override the first pass, and any other code keeps it; for example, a
      // supported record with data and result 2 ends with the toggle hidden and a red failure
      // text.
      if(this.items.get(position).getResult() == 0) {
         holder.getBinding().toggle.setVisibility(View.VISIBLE);
         holder.getBinding().resultText.setVisibility(View.GONE);
      } else if(this.items.get(position).getResult() == 4) {
         holder.getBinding().toggle.setVisibility(View.GONE);
         holder.getBinding().resultText.setVisibility(View.VISIBLE);
      } else if(this.items.get(position).getResult() == 1) {
         holder.getBinding().toggle.setVisibility(View.GONE);
         holder.getBinding().resultText.setVisibility(View.VISIBLE);
         holder.getBinding().resultText.setText(AppController.getAppContext().getText(StringIds2.result_success));
      } else if(this.items.get(position).getResult() == 2) {
         holder.getBinding().toggle.setVisibility(View.GONE);
         holder.getBinding().resultText.setVisibility(View.VISIBLE);
         holder.getBinding().resultText.setText(AppController.getAppContext().getText(StringIds2.result_fail));
         holder.getBinding().resultText.setTextColor(AppController.getAppContext().getResources().getColor(ColorIds.qh_red_darkest));
      }

      // Unsupported rows override every earlier pass: both controls are hidden and the title is
      // greyed, whatever the result code.
      if(!this.items.get(position).isSupported()) {
         holder.getBinding().toggle.setVisibility(View.GONE);
         holder.getBinding().resultText.setVisibility(View.GONE);
         holder.getBinding().titleText.setTextColor(AppController.getAppContext().getResources().getColor(ColorIds.qh_black_light));
      }

      CheckableItemAdapter adapter = this;
      // Replaced on every bind so the handler uses this row's position and holder, and a recycled
      // holder keeps no earlier row's handler.
      holder.getBinding().toggle.setOnCheckedChangeListener(
            (button, b) -> onToggleChanged(position, holder, adapter, button, b));
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public static final class CheckableViewHolder
      extends RecyclerView.ViewHolder {
      private final ItemRowCheckableBinding binding;
      private final ColorStateList defaultTitleColors;
      private final ColorStateList defaultResultColors;

      public CheckableViewHolder(ItemRowCheckableBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
         // Captured from the freshly inflated views before any bind changes them, so that
         // onBindViewHolder can reset the colors.
         this.defaultTitleColors = binding.titleText.getTextColors();
         this.defaultResultColors = binding.resultText.getTextColors();
      }

      public final void bind(DeleteItemsRecord itemView) {
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         // Only stores the record in the binding; visibility, colors and the handler are set in
         // onBindViewHolder.
         this.binding.setItem(itemView);
      }

      public final ItemRowCheckableBinding getBinding() {
         return this.binding;
      }
   }
}
