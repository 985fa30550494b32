package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows one card per PermissionInfo and reports switch taps to the listener with the row position
 * and permission name.
 */
public final class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.PermissionViewHolder> {

    private final List<PermissionInfo> items;
    private final StatusListener2 listener;
    private boolean expanded;
    private final Set<Integer> expandedPositions = new HashSet<>();

    public PermissionListAdapter(List<PermissionInfo> itemList, StatusListener2 listener) {
        this.items = itemList;
        this.listener = listener;
    }

    @Override
    public PermissionViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        PermissionCardBinding cardBinding = PermissionCardBinding.inflate(inflater, viewGroup, false);
        return new PermissionViewHolder(cardBinding);
    }

    @Override
    public void onBindViewHolder(PermissionViewHolder holder, int position) {
        holder.bind(items.get(position));
        boolean rowExpanded = expandedPositions.contains(position);
        holder.getBinding().iconImage.setImageResource(rowExpanded ? AppDrawableIds.arrow_up_for_permission : AppDrawableIds.arrow_down_for_permission);
        holder.getBinding().titleText.setVisibility(rowExpanded ? View.VISIBLE : View.GONE);

        // Expansion is kept per row position, so a tap flips only the state of its own row.
        holder.getBinding().iconImage.setOnClickListener(view -> {
            // Toggle state on each click
            int pos = holder.getAdapterPosition();
            if (!expandedPositions.remove(pos)) expandedPositions.add(pos);
            boolean expanded = expandedPositions.contains(pos);

            if (expanded) {
                // Change arrow image to "up"
                holder.getBinding().iconImage.setImageResource(AppDrawableIds.arrow_up_for_permission);
                holder.getBinding().titleText.setVisibility(View.VISIBLE);
            } else {
                // Change arrow image to "down"
                holder.getBinding().iconImage.setImageResource(AppDrawableIds.arrow_down_for_permission);
                holder.getBinding().titleText.setVisibility(View.GONE);
            }
        });
        // Consuming only ACTION_MOVE stops drags while taps still reach the click listener below.
        holder.getBinding().toggleSwitch.setOnTouchListener((view, motionEvent) -> {
            return motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE;
        }); //this will disable dragging of switch
        // A non-toggleable item has its switch hidden, not just disabled.
        if (items.get(position).isEnabled()) {
            holder.getBinding().toggleSwitch.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().toggleSwitch.setVisibility(View.GONE);
        }

        // By the time onClick runs the switch has already flipped. Unchecked here means the user
        // turned it off, so it is set back on and the listener decides. Turning it on does nothing
        // more.
        holder.getBinding().toggleSwitch.setOnClickListener(view -> {
            if (!holder.getBinding().toggleSwitch.isChecked()) {
                holder.getBinding().toggleSwitch.setChecked(!holder.getBinding().toggleSwitch.isChecked());
                listener.onStatus(position, items.get(position).getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PermissionViewHolder extends RecyclerView.ViewHolder {

        private PermissionCardBinding binding;

        public PermissionViewHolder(PermissionCardBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        /**
         * The switch state is reapplied from the item on every bind, so a recycled view never
         * keeps another row's state.
         */
        public void bind(PermissionInfo itemView) {
            binding.setViewModel(itemView);
            binding.toggleSwitch.setChecked(itemView.isEnabled());
        }

        public PermissionCardBinding getBinding() {
            return binding;
        }
    }
}
