package com.bratavio.core;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

/**
 * The intruder photos in a grid: photo, date, time and place of each attempt, and a tick while a
 * selection is made. A tap on the photo goes to onFirst, a tap on the item to onSecond, a long
 * press to onThird, each with the item's position.
 */
public final class IntruderAttemptsAdapter extends RecyclerView.Adapter<IntruderAttemptsAdapter.Holder> {
    private final List<IntruderAttemptItem> items;
    private final IntEventListener listener;

    public IntruderAttemptsAdapter(List<IntruderAttemptItem> items, IntEventListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.intruder_attempts_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        IntruderAttemptItem item = items.get(position);
        String img = item.getImg();
        if (img != null) {
            holder.image.setImageURI(Uri.fromFile(new File(img)));
        } else {
            holder.image.setImageDrawable(null);
        }
        holder.date.setText(item.getDate());
        holder.time.setText(item.getTime());
        holder.address.setText(item.getAddress());
        Boolean selected = item.getSelected();
        // A null selection means no selection is being made: the tick is hidden.
        holder.tick.setVisibility(selected == null ? View.GONE : View.VISIBLE);
        holder.tick.setChecked(Boolean.TRUE.equals(selected));
        holder.image.setOnClickListener(v -> listener.onFirst(holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(v -> listener.onSecond(holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onThird(holder.getAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView date;
        final TextView time;
        final TextView address;
        final CheckBox tick;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            date = view.findViewById(R.id.intruderDate);
            time = view.findViewById(R.id.intruderTime);
            address = view.findViewById(R.id.intruderAddress);
            tick = view.findViewById(R.id.checkbox);
        }
    }
}
