/*
 * Binds a list of SearchHistoryListModel rows into RecyclerView items in one of two modes chosen
 * at construction. In icon mode a row gets a block-state icon, a click that reports its position,
 * and a ThumbnailLoadTask for its image. Otherwise a row gets a popup card with block-channel and
 * block-video options whose state follows YoutubeSupervisionHelper's block lists, plus a
 * BlockIconLoadTask for its image. Clicks go through static helper methods that report the row
 * position to ItemClickListener3 or ChannelActionListener.
 */
package com.bratavio.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class BlockListAdapter2 extends RecyclerView.Adapter<BlockListAdapter2.ItemViewHolder> {

    /**
     * The caller's own list, not a copy; every bind and click reads from it by position.
     */
    private final List<SearchHistoryListModel> items;
    private ItemClickListener3 listener;
    private final Context context;
    private boolean useIconMode;
    /**
     * May be null, in which case the two option handlers only close the card.
     */
    private ChannelActionListener itemActionListener;

    public BlockListAdapter2(List<SearchHistoryListModel> list, ItemClickListener3 itemClickListener3, Context context, ChannelActionListener channelActionListener, boolean useIconMode) {
        this.items = list;
        this.listener = itemClickListener3;
        this.itemActionListener = channelActionListener;
        this.context = context;
        this.useIconMode = useIconMode;
    }

    // Toggles the item's option menu; a menu opened without the item's popup flag is only closed.
    private static final void menuToggle$lambda0(BlockListAdapter2 adapter, int i, ItemViewHolder itemViewHolder, View view) {
        // The listener gets onItemClick on every path.
        if (adapter.items.get(i).isPopupMenuVisible() || itemViewHolder.getBinding().cardSecondary.getVisibility() != View.VISIBLE) {
            // 0 is View.VISIBLE, so the card closes only when the popup flag is set and the card
            // shows; with the card gone it opens whether or not the flag is set.
            if (((!adapter.items.get(i).isPopupMenuVisible() || itemViewHolder.getBinding().cardSecondary.getVisibility() != 0) ? 0 : 1) != 0) {
                itemViewHolder.getBinding().cardSecondary.setVisibility(View.GONE);
            } else {
                itemViewHolder.getBinding().cardSecondary.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached when the flag is unset but the card shows, as after this handler opened it
            // for such a row, so the card is closed.
            itemViewHolder.getBinding().cardSecondary.setVisibility(View.GONE);
            adapter.listener.onItemClick(i);
            return;
        }
        adapter.listener.onItemClick(i);
    }

    /**
     * Block-video option: closes the card, then passes true as the second argument to mark a video
     * action, along with the row's current video block flag.
     */
    private static final void videoOption$lambda1(ItemViewHolder itemViewHolder, BlockListAdapter2 adapter, int i, View view) {
        itemViewHolder.getBinding().cardSecondary.setVisibility(View.GONE);
        ChannelActionListener channelActionListener = adapter.itemActionListener;
        if (channelActionListener != null) {
            channelActionListener.onBlockAction(i, true, adapter.items.get(i).isVideoBlock());
        }
    }

    /**
     * Icon-mode click only reports the position, with no card handling.
     */
    private static final void icon$lambda2(BlockListAdapter2 adapter, int i, View view) {
        adapter.listener.onItemClick(i);
    }

    /**
     * Channel counterpart of the video option: false as the second argument, with the row's
     * channel block flag.
     */
    private static final void channelOption$lambda3(ItemViewHolder itemViewHolder, BlockListAdapter2 adapter, int i, View view) {
        itemViewHolder.getBinding().cardSecondary.setVisibility(View.GONE);
        ChannelActionListener channelActionListener = adapter.itemActionListener;
        if (channelActionListener != null) {
            channelActionListener.onBlockAction(i, false, adapter.items.get(i).isChannelBlock());
        }
    }

    /**
     * Wraps one inflated SearchHistoryItemBinding; bind pushes the model into the binding's item
     * variable, and the load tasks reach the views through getBinding.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private SearchHistoryItemBinding binding;

        public ItemViewHolder(SearchHistoryItemBinding searchHistoryItemBinding) {
            super(searchHistoryItemBinding.getRoot());
            this.binding = searchHistoryItemBinding;
        }

        public final void bind(SearchHistoryListModel searchHistoryListModel) {
            this.binding.setItem(searchHistoryListModel);
        }

        public final SearchHistoryItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SearchHistoryItemBinding inflate = SearchHistoryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        // Listeners are set on every bind because holders are recycled across positions and each
        // lambda captures the position i of this bind.
        itemViewHolder.bind(this.items.get(i));
        // Icon mode returns from inside this branch on both paths, so the card, date and
        // block-label setup below never runs for it.
        if (this.useIconMode) {
            itemViewHolder.getBinding().iconImage.setOnClickListener(view -> icon$lambda2(this, i, view));
            if (this.items.get(i).isVideoBlock()) {
                // The icon follows only the video block flag, not the channel one.
                itemViewHolder.getBinding().iconImage.setImageResource(DrawableResources2.ic_blocked_icon);
            } else {
                itemViewHolder.getBinding().iconImage.setImageResource(DrawableResources2.ic_unblocked_icon);
            }
            if (this.items.get(i).getBitmapUrl() != null) {
                String bitmapUrl = this.items.get(i).getBitmapUrl();
                new ThumbnailLoadTask(itemViewHolder, bitmapUrl).execute(new Void[0]);
                return;
            }
            return;
        }
        // Together the two checks always set the card from the popup flag, so a recycled holder
        // does not keep another row's open card.
        if (!this.items.get(i).isPopupMenuVisible()) {
            itemViewHolder.getBinding().cardSecondary.setVisibility(View.GONE);
        }
        if (this.items.get(i).isPopupMenuVisible()) {
            itemViewHolder.getBinding().cardSecondary.setVisibility(View.VISIBLE);
        }
        if (this.items.get(i).getBitmapUrl() != null) {
            String bitmapUrl2 = this.items.get(i).getBitmapUrl();
            new BlockIconLoadTask(itemViewHolder, bitmapUrl2).execute(new Void[0]);
        }
        itemViewHolder.getBinding().iconImage.setOnClickListener(view -> menuToggle$lambda0(this, i, itemViewHolder, view));
        if (!this.items.get(i).getShouldShowDate()) {
            itemViewHolder.getBinding().detailText.setVisibility(View.GONE);
        } else {
            itemViewHolder.getBinding().detailText.setVisibility(View.VISIBLE);
            itemViewHolder.getBinding().detailText.setText(this.items.get(i).getActualDate());
        }
        // When the channel is already blocked the option is disabled and greyed, but its text is
        // not set here, so it keeps what the binding shows.
        if (!YoutubeSupervisionHelper.INSTANCE.isChannelInBlockList(this.items.get(i).getChannel())) {
            itemViewHolder.getBinding().titleText.setText(this.context.getString(StringResourceIds.block_channel));
            itemViewHolder.getBinding().titleText.setEnabled(true);
            itemViewHolder.getBinding().titleText.setTextColor(AppController.getAppContext().getResources().getColor(R.color.qh_black));
        } else {
            itemViewHolder.getBinding().titleText.setEnabled(false);
            itemViewHolder.getBinding().titleText.setTextColor(AppController.getAppContext().getResources().getColor(R.color.gray_100));
        }
        // The video option is disabled when the title is in the video block list or the channel is
        // in the channel block list.
        if (YoutubeSupervisionHelper.INSTANCE.isVideoInBlockList(this.items.get(i).getTitle()) || YoutubeSupervisionHelper.INSTANCE.isChannelInBlockList(this.items.get(i).getChannel())) {
            itemViewHolder.getBinding().subtitleText.setEnabled(false);
            itemViewHolder.getBinding().subtitleText.setTextColor(AppController.getAppContext().getResources().getColor(R.color.gray_100));
        } else {
            itemViewHolder.getBinding().subtitleText.setText(this.context.getString(StringResourceIds.block_video));
            itemViewHolder.getBinding().subtitleText.setEnabled(true);
            itemViewHolder.getBinding().subtitleText.setTextColor(AppController.getAppContext().getResources().getColor(R.color.qh_black));
        }
        itemViewHolder.getBinding().titleText.setOnClickListener(view -> channelOption$lambda3(itemViewHolder, this, i, view));
        itemViewHolder.getBinding().subtitleText.setOnClickListener(view -> videoOption$lambda1(itemViewHolder, this, i, view));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
