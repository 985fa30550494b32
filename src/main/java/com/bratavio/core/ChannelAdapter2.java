/*
 * RecyclerView adapter that shows ChannelItem rows and sends taps to an item listener and an
 * optional action listener. In icon mode each row has one action button that shows a close or
 * block-state icon and reports the tap to the item listener, and LogoLoadTask loads its image.
 * Otherwise the button toggles an options menu. That menu's allow-channel and allow-video buttons
 * are enabled or greyed from YoutubeSupervisionHelper's block state and report to the action
 * listener, and ThumbnailLoadTask loads the image. Rows are read by position from the list given
 * to the constructor, which is kept without copying.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ChannelAdapter2 extends RecyclerView.Adapter<ChannelAdapter2.ChannelViewHolder> {

    /**
     * Held as passed in, so the caller's later changes to the list are what positions index into.
     */
    private final List<ChannelItem> items;
    private ItemClickListener3 listener;
    private final Context context;
    private boolean iconMode;
    /**
     * May be null; both allow-click handlers check it before calling.
     */
    private ChannelActionListener actionListener;
    /**
     * Read only in icon mode, where it takes priority over the block-state icon.
     */
    private boolean showCloseIcon;

    public ChannelAdapter2(List<ChannelItem> itemList, ItemClickListener3 listener, Context context, ChannelActionListener actionListener, boolean iconMode, boolean showCloseIcon) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = itemList;
        this.listener = listener;
        this.actionListener = actionListener;
        this.context = context;
        this.iconMode = iconMode;
        this.showCloseIcon = showCloseIcon;
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        ChannelItemBinding binding = ChannelItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new ChannelViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The item is bound first; the mode-specific view state below is then set on every bind,
        // since a recycled holder keeps whatever the previous row left.
        holder.bind(this.items.get(position));
        if (iconMode) {
            // The listener captures the position at bind time, and that position is what the item
            // listener receives.
            holder.getBinding().actionButton.setOnClickListener(view -> {
                ChannelAdapter2.onRemoveClick(ChannelAdapter2.this, position, view);
            });
            if (showCloseIcon) {
                holder.getBinding().actionButton.setImageResource(DrawableResources2.ic_close);
            } else {
                // Without the close icon, the icon reflects the item's own blocked-video flag.
                if (items.get(position).isBlockedVideo()) {
                    holder.getBinding().actionButton.setImageResource(DrawableResources2.ic_blocked_icon);
                } else {
                    holder.getBinding().actionButton.setImageResource(DrawableResources2.ic_unblocked_icon);
                }
            }
            String link = this.items.get(position).getVideoBitmapUrl();
            // Throws NullPointerException if the item has no image URL, before any download
            // starts.
            Intrinsics.checkNotNull(link);
            new LogoLoadTask(holder, link).execute(new Void[0]);
        } else {
            // Menu visibility is reset from the item's flag on each bind so a recycled row never
            // shows another row's open menu.
            if (!items.get(position)
                    .isPopupMenuVisible()) {
                holder.getBinding().menuOptions.setVisibility(View.GONE);
            }
            if (this.items.get(position).isPopupMenuVisible()) {
                holder.getBinding().menuOptions.setVisibility(View.VISIBLE);
            }

            holder.getBinding().actionButton.setOnClickListener(view -> {
                ChannelAdapter2.toggleMenuOptions(ChannelAdapter2.this, position, holder, view);
            });

            // Channel block state is looked up by the item's subtitle, video block state by its
            // video id.
            if (YoutubeSupervisionHelper.INSTANCE.isChannelBlocked(this.items.get(position).getSubTitle())) {
                holder.getBinding().allowChannelButton.setText(this.context.getString(StringResourceIds.allow_channel));
                holder.getBinding().allowChannelButton.setEnabled(false);
                holder.getBinding().allowChannelButton.setTextColor(AppController.getAppContext().getResources().getColor(R.color.gray_100));
            } else {
                holder.getBinding().allowChannelButton.setEnabled(true);
                holder.getBinding().allowChannelButton.setTextColor(AppController.getAppContext().getResources().getColor(R.color.qh_black));
                holder.getBinding().allowChannelButton.setText(this.context.getString(StringResourceIds.allow_channel));
            }

            // Allow-video is greyed when the video or its channel is blocked; for example, with
            // the channel blocked and the video not, both buttons end up disabled.
            if (YoutubeSupervisionHelper.INSTANCE.isVideoBlocked(this.items.get(position).getVideoId()) ||
                    YoutubeSupervisionHelper.INSTANCE.isChannelBlocked(this.items.get(position).getSubTitle())) {

                holder.getBinding().allowVideoButton.setText(this.context.getString(StringResourceIds.allow_video));
                holder.getBinding().allowVideoButton.setEnabled(false);
                holder.getBinding().allowVideoButton.setTextColor(AppController.getAppContext().getResources().getColor(R.color.gray_100));
            } else {
                holder.getBinding().allowVideoButton.setText(this.context.getString(StringResourceIds.allow_video));
                holder.getBinding().allowVideoButton.setEnabled(true);
                holder.getBinding().allowVideoButton.setTextColor(AppController.getAppContext().getResources().getColor(R.color.qh_black));
            }
            // Video blocked but channel not: allow-video stays disabled and allow-channel enabled,
            // the same states the two checks above already set in this case.
            if ((YoutubeSupervisionHelper.INSTANCE.isVideoBlocked(this.items.get(position).getVideoId())) &&
                    !YoutubeSupervisionHelper.INSTANCE.isChannelBlocked(this.items.get(position).getSubTitle())) {
                holder.getBinding().allowVideoButton.setEnabled(false);
                holder.getBinding().allowVideoButton.setTextColor(AppController.getAppContext().getResources().getColor(R.color.gray_100));
                holder.getBinding().allowChannelButton.setEnabled(true);
                holder.getBinding().allowChannelButton.setTextColor(AppController.getAppContext().getResources().getColor(R.color.qh_black));
            }

            holder.getBinding().allowChannelButton.setOnClickListener(view -> {
                ChannelAdapter2.onChannelAllowClick(holder, ChannelAdapter2.this, position, view);
            });

            holder.getBinding().allowVideoButton.setOnClickListener(view -> {
                ChannelAdapter2.onVideoAllowClick(holder, ChannelAdapter2.this, position, view);
            });

            String link = this.items.get(position).getVideoBitmapUrl();
            Intrinsics.checkNotNull(link);
            // Downloads in the background and writes the scaled image into this holder's thumbnail
            // when done.
            new ThumbnailLoadTask(holder, link).execute(new Void[0]);

        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Toggles the options menu of the item and reports the click to the listener.
    private static final void toggleMenuOptions(ChannelAdapter2 adapter, int position, ChannelViewHolder holder, View view) {
        // Trace: flag off and menu shown gives hidden; flag off and menu hidden gives shown via
        // the last else; flag on flips the current visibility. Every path reports the position to
        // the item listener.
        if ((!adapter.items.get(position).isPopupMenuVisible()) && (holder.getBinding().menuOptions.getVisibility() == View.VISIBLE)) {
            holder.getBinding().menuOptions.setVisibility(View.GONE);
            adapter.listener.onItemClick(position);
            return;
        }
        if (adapter.items.get(position).isPopupMenuVisible()) {
            if (holder.getBinding().menuOptions.getVisibility() == View.VISIBLE) {
                holder.getBinding().menuOptions.setVisibility(View.GONE);
            } else {
                holder.getBinding().menuOptions.setVisibility(View.VISIBLE);
            }
        } else {
            holder.getBinding().menuOptions.setVisibility(View.VISIBLE);
        }
        adapter.listener.onItemClick(position);
    }

    private static final void onVideoAllowClick(ChannelViewHolder holder, ChannelAdapter2 adapter, int position, View view) {
        // The menu is closed before delegating; true marks a video action, and the item's
        // blocked-video flag is passed with it.
        holder.getBinding().menuOptions.setVisibility(View.GONE);
        ChannelActionListener channelActionListener = adapter.actionListener;
        if (channelActionListener != null) {
            channelActionListener.onActionClick(position, true, adapter.items.get(position).isBlockedVideo());
        }
    }

    private static final void onRemoveClick(ChannelAdapter2 adapter, int position, View view) {
        // In icon mode the button only reports the position; the listener decides what happens to
        // the item.
        adapter.listener.onItemClick(position);
    }

    private static final void onChannelAllowClick(ChannelViewHolder holder, ChannelAdapter2 adapter, int position, View view) {
        // false marks a channel action, passed with the item's blocked-channel flag.
        holder.getBinding().menuOptions.setVisibility(View.GONE);
        ChannelActionListener channelActionListener = adapter.actionListener;
        if (channelActionListener != null) {
            channelActionListener.onActionClick(position, false, adapter.items.get(position).isBlockedChannel());
        }
    }

    /**
     * Wraps the generated row binding; bind swaps the bound item while the views are reused.
     */
    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {

        private ChannelItemBinding binding;

        public final void bind(ChannelItem itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.binding.setItem(itemView);
        }

        public final ChannelItemBinding getBinding() {
            return this.binding;
        }

        public ChannelViewHolder(ChannelItemBinding binding) {
            // super runs first, so a null binding fails in getRoot with NullPointerException
            // before the parameter check.
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

    }

}
