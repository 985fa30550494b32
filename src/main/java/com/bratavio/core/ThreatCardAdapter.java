package com.bratavio.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The cards of the threat report (active, resolved, ignored, quarantined, vulnerable), one
 * threat_report_list row each; a tap reports the card's id to the listener.
 */
public class ThreatCardAdapter extends RecyclerView.Adapter<ThreatCardAdapter.CardHolder> {
    private final List<ThreatReportItem> items;
    private final StatusCallback listener;

    public ThreatCardAdapter(List<ThreatReportItem> items, StatusCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(ThreatReportListBinding.inflateDefault(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        ThreatReportItem item = items.get(position);
        holder.binding.setData(item);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> listener.onResult(0, item.getId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class CardHolder extends RecyclerView.ViewHolder {
        final ThreatReportListBinding binding;

        CardHolder(ThreatReportListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
