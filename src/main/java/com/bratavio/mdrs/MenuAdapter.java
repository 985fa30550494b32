package com.bratavio.mdrs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of the legacy drawer menu: headers as bold labels, entries as icon and title. A click on an
 * entry reports the entry's id to the listener.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.RowHolder> {

    public interface MenuItemClickListener {
        void onMenuItemClick(View view, int itemId);
    }

    private final List<MenuItem> items;
    private MenuItemClickListener listener;

    public MenuAdapter(List<MenuItem> items) {
        this.items = items;
    }

    public void setMenuItemClickListener(MenuItemClickListener listener) {
        this.listener = listener;
    }

    /** Puts the item at the position; an item with the same id is taken out first, so it is never listed twice. */
    public void insertItem(int position, MenuItem item) {
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).getId() == item.getId()) {
                this.items.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
        int at = Math.min(position, this.items.size());
        this.items.add(at, item);
        notifyItemInserted(at);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).isHeader() ? 1 : 0;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(context);
        TextView title = new TextView(context);
        title.setPadding(pad, 0, 0, 0);
        if (viewType == 1) {
            icon.setVisibility(View.GONE);
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        row.addView(icon);
        row.addView(title);
        return new RowHolder(row, icon, title);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final MenuItem item = this.items.get(position);
        holder.title.setText(item.getTitleId());
        if (item.isHeader()) {
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.icon.setImageResource(item.getIconId());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MenuAdapter.this.listener != null) {
                    MenuAdapter.this.listener.onMenuItemClick(v, item.getId());
                }
            }
        });
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        RowHolder(View row, ImageView icon, TextView title) {
            super(row);
            this.icon = icon;
            this.title = title;
        }
    }
}
