/*
 * Lists DataBreachesResponseModel rows in a RecyclerView. Binding a row passes the model to the
 * generated binding, then builds two two-column grids of TextViews from its breach info strings:
 * gridLayout gets one cell per string, itemGrid at most three, the last showing how many entries
 * remain. Cells are styled by index, with the first grey at 14sp and the second carrying the row's
 * icon. Clicking closeImage or logoImage swaps which of contentLayout and headerLayout is visible.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {

    private final List<DataBreachesResponseModel> items;
    /**
     * Used to create every TextView and to load the font asset while binding.
     */
    private final Context context;

    public ReportAdapter(List<DataBreachesResponseModel> itemList, Context Context) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(Context,"Context");

        this.context=Context;
        items = itemList;

    }


    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        DataBreachFoundBinding binding = DataBreachFoundBinding.inflateList(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new ReportViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Any exception while building the grids is logged and both grids are cleared, so the row
        // is left without cells but still gets its click listeners below.
        try {
            // The model goes to the layout first; the grids built below are added on top of that
            // binding.
            holder.bind(items.get(position));


            // The row count is one more than the number of strings; with two columns, 5 strings
            // fill 3 of the 6 rows allowed.
            holder.getBinding().gridLayout.setColumnCount(2);
            holder.getBinding().gridLayout.setRowCount(items.get(position).getBreachInfoList().size() + 1);
            // A recycled holder still holds the previous row's cells, so they are cleared first;
            // without this, cells would pile up on each bind.
            holder.getBinding().gridLayout.removeAllViews();
            // An icon id of 0 means no icon, and it is checked before a drawable is loaded for the
            // second cell.
            int iconID=items.get(position).getIcon();

            int count = 0;
            for (String string : items.get(position).getBreachInfoList()) {
                TextView textView = new TextView(context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                textView.setText(string);
                textView.setMaxEms(8);
                // Styling goes by index: 0 is grey at 14sp with no background, 1 gets the
                // background and the icon at its end, and every later cell gets the background
                // with dark text.
                switch (count){
                    case 0:
                        textView.setTextColor(Color.parseColor("#979797"));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        // The font is loaded from assets for each cell; if loading throws, the
                        // catch below clears both grids.
                        Typeface myFont11 = Typeface.createFromAsset(context.getAssets(),"font/poppins_regular.ttf");
                        Intrinsics.checkNotNullExpressionValue(myFont11, "createFromAsset(context.\u2026ont/poppins_regular.ttf\")");
                        textView.setTypeface(myFont11);
                        break;
                    case 1:
                        textView.setTextColor(Color.parseColor("#1D1617"));
                        textView.setBackgroundResource(DrawableIds5.rect_bg_insent);
                        Typeface myFont = Typeface.createFromAsset(context.getAssets(),"font/poppins_regular.ttf");
                        Intrinsics.checkNotNullExpressionValue(myFont, "createFromAsset(context.\u2026ont/poppins_regular.ttf\")");
                        textView.setTypeface(myFont);
                        if (iconID != 0){
                            Drawable icon = DrawableHelper2.getDrawable(context, iconID);
                            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                        }
                        // The padding is set even when no icon was added.
                        textView.setCompoundDrawablePadding(15);

                        break;
                    default:
                        textView.setTextColor(Color.parseColor("#1D1617"));
                        textView.setBackgroundResource(DrawableIds5.rect_bg_insent);
                        Typeface myFont1 = Typeface.createFromAsset(context.getAssets(),"font/poppins_regular.ttf");
                        Intrinsics.checkNotNullExpressionValue(myFont1, "createFromAsset(context.\u2026ont/poppins_regular.ttf\")");
                        textView.setTypeface(myFont1);
                        break;

                }
                holder.getBinding().gridLayout.addView(textView);
                count = count + 1;

            }


            holder.getBinding().itemGrid.setColumnCount(2);
            holder.getBinding().gridLayout.setRowCount(items.get(position).getBreachInfoList().size() + 1);
            // Cleared for the same recycling reason as gridLayout above.
            holder.getBinding().itemGrid.removeAllViews();

            // Only the first three entries are shown; the third shows how many remain
            int count1 = 0;
            for (String string : items.get(position).getBreachInfoList()) {
                // Example with 5 strings: the cells show string 0, string 1, then "+3" because 5 −
                // 2 = 3; the loop keeps running over the rest but adds nothing. With exactly 3
                // strings the third cell reads "+1" instead of the third string, and with 2 or
                // fewer there is no count cell.
                if (count1 <= 2) {
                    TextView textView = new TextView(context);
                    if (count1 == 2) {
                       // The count includes the entry this cell replaces, so it is always size −
                       // 2.
                       textView.setText("+"+ (items.get(position).getBreachInfoList().size() - count1));
                   }else{
                       textView.setText(string);
                   }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                    textView.setPadding(5, 5, 5, 5);
                    // Index 2, the count cell, is orange with no background; indexes 0 and 1 match
                    // the styling of the full grid.
                    switch (count1) {
                        case 0:
                            textView.setTextColor(Color.parseColor("#979797"));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            Typeface myFont11 = Typeface.createFromAsset(context.getAssets(),"font/poppins_regular.ttf");
                            Intrinsics.checkNotNullExpressionValue(myFont11, "createFromAsset(context.\u2026ont/poppins_regular.ttf\")");
                            textView.setTypeface(myFont11);
                            break;
                        case 1:
                            textView.setTextColor(Color.parseColor("#1D1617"));
                            textView.setBackgroundResource(DrawableIds5.rect_bg_insent);
                            Typeface myFont = Typeface.createFromAsset(context.getAssets(),"font/poppins_regular.ttf");
                            Intrinsics.checkNotNullExpressionValue(myFont, "createFromAsset(context.\u2026ont/poppins_regular.ttf\")");
                            textView.setTypeface(myFont);
                            if (iconID != 0){
                                Drawable icon = DrawableHelper2.getDrawable(context, iconID);
                                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
                            }
                            textView.setCompoundDrawablePadding(15);
                            break;
                        case 2:
                            textView.setTextColor(Color.parseColor("#FF9649"));
                            Typeface myFont1 = Typeface.createFromAsset(context.getAssets(),"font/poppins_regular.ttf");
                            Intrinsics.checkNotNullExpressionValue(myFont1, "createFromAsset(context.\u2026ont/poppins_regular.ttf\")");
                            textView.setTypeface(myFont1);
                            break;
                        default:
                            textView.setTextColor(Color.parseColor("#1D1617"));
                            textView.setBackgroundResource(DrawableIds5.rect_bg_insent);
                            Typeface myFont2 = Typeface.createFromAsset(context.getAssets(),"font/poppins_regular.ttf");
                            Intrinsics.checkNotNullExpressionValue(myFont2, "createFromAsset(context.\u2026ont/poppins_regular.ttf\")");
                            textView.setTypeface(myFont2);
                            break;

                    }
                    holder.getBinding().itemGrid.addView(textView);
                    count1 = count1 + 1;
                }
            }

        }catch (Exception ex){
            Log.e("ReportAdapter", "Failed to build breach grids at position " + position, ex);
            holder.getBinding().gridLayout.removeAllViews();
            holder.getBinding().itemGrid.removeAllViews();
        }

        // Listeners are set again on each bind, replacing those left by a previous row; which
        // layout is visible is not reset here, so a recycled holder keeps the state its last row
        // had.
        holder.getBinding().closeImage.setOnClickListener(view -> onExpandClick(holder, view));
        holder.getBinding().logoImage.setOnClickListener(view -> onCollapseClick(holder, view));



    }

    /**
     * Hides contentLayout and shows headerLayout; the clicked view is not used.
     */
    private static final void onExpandClick(ReportViewHolder holder, View view){
        Intrinsics.checkNotNullParameter(holder, "$holder");

        holder.getBinding().contentLayout.setVisibility(View.GONE);
        holder.getBinding().headerLayout.setVisibility(View.VISIBLE);

    }
    /**
     * Does the reverse of onExpandClick: hides headerLayout and shows contentLayout.
     */
    private static final void onCollapseClick(ReportViewHolder holder, View view){
        Intrinsics.checkNotNullParameter(holder, "$holder");
        holder.getBinding().headerLayout.setVisibility(View.GONE);
        holder.getBinding().contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the grids and layouts through getBinding.
     */
    public static final class ReportViewHolder extends RecyclerView.ViewHolder {
        private final DataBreachFoundBinding binding;

        public ReportViewHolder(DataBreachFoundBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(DataBreachesResponseModel itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            binding.bindViewModel(itemView);
        }

        public final DataBreachFoundBinding getBinding() {
            return binding;
        }
    }
}
