/*
 * RecyclerView adapter that shows scan items from a caller-owned list, numbers each row from 1 and
 * binds it through ScanItemBinding. Clicks go to a ResultCallback. Tapping the row of an unchecked
 * item reports its path through onSuccess. Tapping the checkbox of a checked item reports it
 * through onFailure.
 */
package com.bratavio.core;

import com.bratavio.sdk.antivirus.ScanItem;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScanItemAdapter extends RecyclerView.Adapter<ScanItemAdapter.ScanItemViewHolder> {
    /**
     * Held by reference, not copied. After the caller changes the list, the matching notify call
     * is needed, or getItemCount and binding fall out of step.
     */
    private List<ScanItem> items;
    private ResultCallback listener;

    public ScanItemAdapter(List<ScanItem> list, ResultCallback resultCallback) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(resultCallback, "listener");
        this.items = list;
        this.listener = resultCallback;
    }

    public static final class ScanItemViewHolder extends RecyclerView.ViewHolder {
        private final ScanItemBinding binding;

        public ScanItemViewHolder(ScanItemBinding scanItemBinding) {
            super(scanItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(scanItemBinding, "binding");
            this.binding = scanItemBinding;
        }

        public final ScanItemBinding getBinding() {
            return this.binding;
        }

        public final void bind(ScanItem scanItem) {
            Intrinsics.checkNotNullParameter(scanItem, "itemView");
            this.binding.setItem(scanItem);
        }
    }

    /**
     * Uses the holder's adapter position at click time and reads the item's checked state when the click
     * happens.
     */
    private static final void onRowClick$lambda(ScanItemAdapter scanItemAdapter, int i, View view) {
        Intrinsics.checkNotNullParameter(scanItemAdapter, "this$0");
        // Example: a click on the row labelled 3 arrives as position 2. If that item is unchecked,
        // items.get(2).getPath() goes to onSuccess; a checked item is ignored.
        if (!scanItemAdapter.items.get(i).isChecked()) {
            scanItemAdapter.listener.onSuccess(scanItemAdapter.items.get(i).getPath());
        }
    }

    /**
     * Reports only when the item at the holder's current position is checked at click time.
     */
    private static final void onCheckClick$lambda(ScanItemAdapter scanItemAdapter, int i, View view) {
        Intrinsics.checkNotNullParameter(scanItemAdapter, "this$0");
        // Uses onFailure where the row handler uses onSuccess, so the two handlers split checked
        // and unchecked items between them.
        if (scanItemAdapter.items.get(i).isChecked()) {
            scanItemAdapter.listener.onFailure(scanItemAdapter.items.get(i).getPath());
        }
    }

    @Override
    public ScanItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ScanItemBinding inflate = ScanItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        return new ScanItemViewHolder(inflate);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(ScanItemViewHolder scanItemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(scanItemViewHolder, "holder");
        scanItemViewHolder.bind(this.items.get(i));
        // The number is the 1-based position at bind time, so position 0 shows "1". It is not
        // refreshed when rows move unless they are bound again.
        scanItemViewHolder.getBinding().numberText.setText(String.valueOf(i + 1));
        // Listeners are replaced on every bind and look up the position only when clicked.
        // NO_POSITION, as during a pending removal, skips the callback.
        scanItemViewHolder.getBinding().checkBox.setOnClickListener(view -> {
            int pos = scanItemViewHolder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                onCheckClick$lambda(this, pos, view);
            }
        });
        scanItemViewHolder.getBinding().rowContainer.setOnClickListener(view -> {
            int pos = scanItemViewHolder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                onRowClick$lambda(this, pos, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
