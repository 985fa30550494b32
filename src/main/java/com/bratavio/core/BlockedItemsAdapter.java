/*
 * Feeds a RecyclerView with rows built from a list of video entries, in one of two modes fixed at
 * construction. In block mode each row's action icon shows a close, blocked or unblocked image,
 * and a click only reports the row index to the item listener. In menu mode the icon toggles an
 * options panel. That panel's Block video and Block channel buttons are set from
 * YoutubeSupervisionHelper's block lists, and their clicks go to the choice listener. Both modes
 * start an asynchronous task that downloads the row thumbnail into the holder's binding. The list
 * is kept by reference, and its size drives getItemCount.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class BlockedItemsAdapter extends RecyclerView.Adapter<BlockedItemsAdapter.BlockedItemViewHolder> {

    /**
     * Backing rows: getItemCount returns this list's size, and every click handler looks up its
     * entry by the position captured at bind time.
     */
    private final List<BlockedVideoListModel> items;
    /**
     * Required by the constructor. It receives the row index on action-icon clicks in block mode
     * and on every menu toggle in menu mode.
     */
    private ItemClickListener3 listener;
    /**
     * May be null, since the constructor does not check it; the block handlers skip their callback
     * when it is.
     */
    private ChannelActionListener choiceListener;
    private final Context context;
    /**
     * Chooses between the two binding paths in onBindViewHolder; closeMode is read only when this
     * is true.
     */
    private boolean blockMode;
    private boolean closeMode;

    public BlockedItemsAdapter(List<BlockedVideoListModel> items, ItemClickListener3 listener, Context context, ChannelActionListener choiceListener, boolean blockMode, boolean closeMode) {
        Intrinsics.checkNotNullParameter(items, "itemList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = items;
        this.listener = listener;
        this.choiceListener = choiceListener;
        this.context = context;
        this.blockMode = blockMode;
        this.closeMode = closeMode;
    }

    /**
     * Runs on a menu-mode icon click and picks the panel's new visibility from the item's popup
     * flag and the panel's current state. Traced cases: flag true and shown hides it; flag true
     * and hidden shows it; flag false and hidden shows it; flag false and shown takes the early
     * branch. Every path reports i to the item listener exactly once.
     */
    private static final void onMenuToggleClick(BlockedItemsAdapter this$0, int i, BlockedItemViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // A menu still shown for an item that is no longer marked open is only closed
        if (!this$0.items.get(i).isPopupMenuVisible()
                && holder.getBinding().menuOptions.getVisibility() == View.VISIBLE) {
            holder.getBinding().menuOptions.setVisibility(View.GONE);
            this$0.listener.onItemClick(i);
            return;
        }
        if (this$0.items.get(i).isPopupMenuVisible()) {
            boolean isVisible = holder.getBinding().menuOptions.getVisibility() == View.VISIBLE;
            if (isVisible) {
                holder.getBinding().menuOptions.setVisibility(View.GONE);
            } else {
                holder.getBinding().menuOptions.setVisibility(View.VISIBLE);
            }
        } else {
            holder.getBinding().menuOptions.setVisibility(View.VISIBLE);
        }
        this$0.listener.onItemClick(i);
    }

    @Override
    public void onBindViewHolder(BlockedItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Binds the model to the layout; the rest of this method sets listeners and view states
        // directly on the binding.
        holder.bind(items.get(position));

        // Block-mode rows: an icon click passes the bound position to onRemoveClick, which only
        // forwards it to the item listener.
        if (blockMode) {
            holder.getBinding().actionIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BlockedItemsAdapter.onRemoveClick(BlockedItemsAdapter.this, position, view);
                }
            });

            // Icon priority: closeMode beats the item's blocked flag, so with closeMode set every
            // row shows ic_close whatever isBlockedVideo returns.
            if (closeMode) {
                holder.getBinding().actionIcon.setImageResource(DrawableResources2.ic_close);
            } else if (items.get(position).isBlockedVideo()) {
                holder.getBinding().actionIcon.setImageResource(DrawableResources2.ic_blocked_icon);
            } else {
                holder.getBinding().actionIcon.setImageResource(DrawableResources2.ic_unblocked_icon);
            }

            // In this mode a missing thumbnail URL only skips the download, and the thumbnail view
            // keeps whatever image it already shows.
            if (items.get(position) != null && items.get(position).getVideoBitmapUrl() != null) {
                String bm = items.get(position).getVideoBitmapUrl();
                Intrinsics.checkNotNull(bm);
                new ThumbnailFetchTask(holder, bm).execute(new Void[]{});
            }
        } else {
            // Menu-mode rows: panel visibility is restored from the model's popup flag on each
            // bind, because holders are reused across positions.
            if (!items.get(position).isPopupMenuVisible()) {
                holder.getBinding().menuOptions.setVisibility(View.GONE);
            }

            if (items.get(position).isPopupMenuVisible()) {
                holder.getBinding().menuOptions.setVisibility(View.VISIBLE);
            }

            // Unlike block mode, a null thumbnail URL is not tolerated here: checkNotNull throws
            // before any task starts.
            String bitmapUrl = items.get(position).getVideoBitmapUrl();
            Intrinsics.checkNotNull(bitmapUrl);
            new ThumbnailLoaderTask(holder, bitmapUrl).execute(new Void[]{});

            holder.getBinding().actionIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BlockedItemsAdapter.onMenuToggleClick(BlockedItemsAdapter.this, position, holder, view);
                }
            });

            // Three checks set the two menu buttons from the block lists. Traced outcomes: if
            // neither is listed, both buttons are enabled in black and the status row is hidden.
            // If only the video is listed, Block video is greyed, Block channel stays enabled and
            // video_blocked is shown. If the channel is listed, both buttons are greyed and
            // channel_blocked is shown, because the channel check runs second and overwrites the
            // status text.
            YoutubeSupervisionHelper youtubeSupervisionHelper = YoutubeSupervisionHelper.INSTANCE;
            if (youtubeSupervisionHelper.isVideoInBlockList(items.get(position).getTitle())
                    || youtubeSupervisionHelper.isChannelInBlockList(items.get(position).getSubTitle())) {
                holder.getBinding().blockVideo.setEnabled(false);
                Context appContext = AppController.getAppContext();
                Resources res = appContext.getResources();
                holder.getBinding().blockVideo.setTextColor(res.getColor(R.color.gray_100));
                holder.getBinding().blockedStatusView.setVisibility(View.VISIBLE);
                holder.getBinding().blockedStatusText.setText(context.getString(StringResourceIds.video_blocked));
            } else {
                holder.getBinding().blockVideo.setText(context.getString(StringResourceIds.block_video));
                holder.getBinding().blockedStatusView.setVisibility(View.GONE);
                holder.getBinding().blockVideo.setEnabled(true);
                Context appContext2 = AppController.getAppContext();
                Resources res2 = appContext2.getResources();
                holder.getBinding().blockVideo.setTextColor(res2.getColor(R.color.qh_black));
            }

            if (youtubeSupervisionHelper.isChannelInBlockList(items.get(position).getSubTitle())) {
                holder.getBinding().blockChannel.setEnabled(false);
                Context appContext3 = AppController.getAppContext();
                Resources res3 = appContext3.getResources();
                holder.getBinding().blockChannel.setTextColor(res3.getColor(R.color.gray_100));
                holder.getBinding().blockedStatusView.setVisibility(View.VISIBLE);
                holder.getBinding().blockedStatusText.setText(context.getString(StringResourceIds.channel_blocked));
            } else {
                holder.getBinding().blockChannel.setText(context.getString(StringResourceIds.block_channel));
                holder.getBinding().blockChannel.setEnabled(true);
                Context appContext4 = AppController.getAppContext();
                Resources res4 = appContext4.getResources();
                holder.getBinding().blockChannel.setTextColor(res4.getColor(R.color.qh_black));
            }

            // Covers the case where the video is listed but the channel is not: Block video stays
            // greyed and Block channel is enabled in black.
            if (youtubeSupervisionHelper.isVideoInBlockList(items.get(position).getTitle())
                    && !youtubeSupervisionHelper.isChannelInBlockList(items.get(position).getSubTitle())) {
                holder.getBinding().blockVideo.setEnabled(false);
                Context appContext5 = AppController.getAppContext();
                Resources res5 = appContext5.getResources();
                holder.getBinding().blockVideo.setTextColor(res5.getColor(R.color.gray_100));
                holder.getBinding().blockChannel.setEnabled(true);
                Context appContext6 = AppController.getAppContext();
                Resources res6 = appContext6.getResources();
                holder.getBinding().blockChannel.setTextColor(res6.getColor(R.color.qh_black));
            }

            // Both menu buttons capture this holder and position; their handlers close the panel
            // before reporting to the choice listener.
            holder.getBinding().blockChannel.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BlockedItemsAdapter.onBlockChannelClick(holder, BlockedItemsAdapter.this, position, view);
                }
            });

            holder.getBinding().blockVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BlockedItemsAdapter.onBlockVideoClick(holder, BlockedItemsAdapter.this, position, view);
                }
            });
        }
    }

    /**
     * Hides the menu, then, if a choice listener exists, reports the row with false for a channel
     * action and whether the row's subtitle is already in the channel block list. For example, an
     * already blocked channel at row 3 gives (3, false, true).
     */
    private static final void onBlockChannelClick(BlockedItemViewHolder holder, BlockedItemsAdapter this$0, int i, View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        holder.getBinding().menuOptions.setVisibility(View.GONE);
        ChannelActionListener channelActionListener = this$0.choiceListener;
        if (channelActionListener != null) {
            YoutubeSupervisionHelper youtubeSupervisionHelper = YoutubeSupervisionHelper.INSTANCE;
            channelActionListener.onBlockClick(i, false, youtubeSupervisionHelper
                    .isChannelInBlockList(this$0.items.get(i).getSubTitle()));
        }
    }

    /**
     * Ignores the clicked view and forwards only the index to the required item listener.
     */
    private static final void onRemoveClick(BlockedItemsAdapter this$0, int i, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onItemClick(i);
    }

    /**
     * Mirrors onBlockChannelClick for the video: it passes true and whether the row's title is
     * already in the video block list.
     */
    private static final void onBlockVideoClick(BlockedItemViewHolder holder, BlockedItemsAdapter this$0, int i, View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        holder.getBinding().menuOptions.setVisibility(View.GONE);
        ChannelActionListener channelActionListener = this$0.choiceListener;
        if (channelActionListener != null) {
            YoutubeSupervisionHelper youtubeSupervisionHelper = YoutubeSupervisionHelper.INSTANCE;
            channelActionListener.onBlockClick(i, true, youtubeSupervisionHelper.isVideoInBlockList(this$0.items.get(i)
                    .getTitle()));
        }
    }

    @Override
    public BlockedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemBinding3 binding = ItemBinding3.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new BlockedItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the row's binding so the adapter and the thumbnail tasks can reach its views.
     */
    public static final class BlockedItemViewHolder extends RecyclerView.ViewHolder {

        private ItemBinding3 binding;

        public BlockedItemViewHolder(ItemBinding3 binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Only passes the model to the layout's binding; listeners and enabled states are set by
         * the adapter.
         */
        public final void bind(BlockedVideoListModel itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            binding.setItem(itemView);
        }

        public final ItemBinding3 getBinding() {
            return binding;
        }
    }
}
