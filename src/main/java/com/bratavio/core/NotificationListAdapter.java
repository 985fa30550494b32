/*
 * Binds a list of notification models into RecyclerView rows, choosing each row's title, icons and
 * view visibility from the item's numeric type, its id, its read flag and its day count.
 * onCreateViewHolder inflates one binding per row, and onBindViewHolder fills it and attaches four
 * click handlers that capture the row position. Each handler restyles the row as read and forwards
 * the position and id to the listener where it has a matching call. If the model is not yet read,
 * the handler also asks the repository to store the read state. The adapter keeps the list
 * reference it was given, so its count and contents follow that list.
 */
package com.bratavio.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.platform.offer.ui.model.CampaignNotificationModel;
import com.bratavio.platform.offer.ui.model.NotificationModel;
import com.bratavio.platform.offer.ui.model.OfferNotificationModel;

import java.util.List;

public final class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {
    /**
     * One flag for the whole adapter, not one per row. It records the last toggle; each row's own
     * expanded state is kept in its arrow view's tag.
     */
    private boolean isExpanded;
    /**
     * Stored by reference. The positions handed to the click handlers index into this list, so
     * changing it without notifying the adapter makes those positions point at other items.
     */
    private final List<NotificationModel> items;
    /**
     * Called from three of the click handlers without a null check, so it must be set before any
     * row is clicked.
     */
    private NotificationActionListener listener;

    public NotificationListAdapter(List<NotificationModel> itemList, NotificationActionListener listener) {
        this.items = itemList;
        this.listener = listener;
    }

    /**
     * Holds the generated binding for one row so that the bind code reaches its views directly.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final NotificationListItemBinding binding;

        public ViewHolder(NotificationListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Delegates to the binding's own bind. onBindViewHolder then sets title, icons and
         * visibility on top of what this applies.
         */
        public final void bind(NotificationModel itemView) {
            this.binding.bind(itemView);
        }

        public final NotificationListItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // RecyclerView attaches the row itself, so the inflated view is not added to the parent
        // here.
        NotificationListItemBinding inflate = NotificationListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(this.items.get(i));
        // All steps after the binding's own bind share one try block. An exception skips the
        // remaining steps for that row, including attaching the click handlers, and is only
        // logged.
        try {
            // The badge is loaded only when a URL exists. Otherwise the badge image is cleared.
            if (this.items.get(i).getImageUrl() != null) {
                viewHolder.getBinding().badgeImage.setImageBitmap(ImageHandler.isImageExists(this.items.get(i).getImageUrl()));
            } else {
                viewHolder.getBinding().badgeImage.setImageBitmap(null);
            }
            // The title depends on the type. Type 1 shows the offer description, types 0, 2, 3 and
            // any other value except 4 show the campaign title, and type 4 rows get their title
            // from the id checks below.
            if (!(this.items.get(i).getType() == 1 || this.items.get(i).getType() == 4)) {
                TextView titleText = viewHolder.getBinding().titleText;
                CampaignNotificationModel campaignModel = this.items.get(i).getCampaign();
                titleText.setText(campaignModel.getTitle());
            }
            if (this.items.get(i).getType() == 1) {
                TextView titleText2 = viewHolder.getBinding().titleText;
                OfferNotificationModel offerModel = this.items.get(i).getOffer();
                titleText2.setText(offerModel.getDescription());
            }
            if (this.items.get(i).getType() == 4) {
                // Report rows hide the arrow and replace the title with the view-report string.
                // The ids are compared exactly, so any other id skips this branch.
                if ("com.bratavio.platform.scan.vulnerability".equals(this.items.get(i).getId()) || "Threat Report".equals(this.items.get(i).getId())) {
                    viewHolder.getBinding().arrowImage.setVisibility(View.GONE);
                    viewHolder.getBinding().titleText.setVisibility(View.VISIBLE);
                    viewHolder.getBinding().titleText.setText(AppController.getAppContext().getString(StringResources2.view_report));
                }
                // Camera and microphone rows hide both the arrow and the title, so such a row has
                // no report or expand click target.
                if ("com.bratavio.platform.AntiSpyware.camera".equals(this.items.get(i).getId()) || "com.bratavio.platform.AntiSpyware.mic".equals(this.items.get(i).getId())) {
                    viewHolder.getBinding().arrowImage.setVisibility(View.GONE);
                    viewHolder.getBinding().titleText.setVisibility(View.GONE);
                }
                // Only the title is made visible here. The arrow keeps whatever visibility the
                // view already had.
                if ("com.bratavio.platform.messenger2".equals(this.items.get(i).getId())) {
                    viewHolder.getBinding().titleText.setVisibility(View.VISIBLE);
                }
            } else {
                // Every row whose type is not 4 shows the arrow and the title again. This undoes
                // hiding left on a view that last showed a type 4 row.
                viewHolder.getBinding().arrowImage.setVisibility(View.VISIBLE);
                viewHolder.getBinding().titleText.setVisibility(View.VISIBLE);
            }
            // Read rows get a normal typeface and the plain icon. Unread rows get the green icon
            // variant, except type 4, which uses the same icon either way. A type outside 0 to 4
            // leaves the icon unchanged.
            if (this.items.get(i).isRead()) {
                viewHolder.getBinding().footerText.setTypeface(null, 0);
                switch (this.items.get(i).getType()) {
                    case 0:
                        viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_survey);
                        break;
                    case 1:
                        viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_offer);
                        break;
                    case 2:
                        viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_news);
                        break;
                    case 3:
                        viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_news);
                        break;
                    case 4:
                        viewHolder.getBinding().iconImage.setImageResource(DrawableIds.notification_ball);
                        break;
                }
            } else {
                switch (this.items.get(i).getType()) {
                    case 0:
                        viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_survey_green);
                        break;
                    case 1:
                        viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_offer_green);
                        break;
                    case 2:
                        viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_news_green);
                        break;
                    case 3:
                        viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_news_green);
                        break;
                    case 4:
                        viewHolder.getBinding().iconImage.setImageResource(DrawableIds.notification_ball);
                        break;
                }
            }
            // Trace: daysAgo 0 gives the today text, and 3 gives the previous-notification text. A
            // null value sets no text, so the button keeps what it showed before.
            Integer daysAgo = this.items.get(i).getDaysAgo();
            if (daysAgo == null || daysAgo.intValue() != 0) {
                if (this.items.get(i).getDaysAgo() != null) {
                    viewHolder.getBinding().buttonText.setText(AppController.getAppContext().getString(StringResources2.previous_notification));
                }
            } else {
                viewHolder.getBinding().buttonText.setText(AppController.getAppContext().getString(StringResources2.today));
            }
            // Each lambda captures the index i as it was at bind time, not the holder's current
            // adapter position.
            viewHolder.getBinding().contentLayout.setOnClickListener(view -> onActionClicked(viewHolder, this, i, view));
            viewHolder.getBinding().subtitleText.setOnClickListener(view -> onItemClicked(viewHolder, this, i, view));
            viewHolder.getBinding().titleText.setOnClickListener(view -> onReportClicked(viewHolder, this, i, view));
            viewHolder.getBinding().arrowImage.setOnClickListener(view -> toggleExpanded(viewHolder, this, i, view));
        } catch (Exception e) {
            // The log line carries category CAT_OFFERS and level 1, and the exception is not
            // rethrown, so the list keeps scrolling with this row partly bound.
            Logger2.logMessage("CAT_OFFERS", 1, "NotificationListViewAdapter():Exception: " + e);
        }
    }

    /**
     * Switches the row to its read-style icon and normal footer typeface before notifying the
     * listener. It then stores the read state only if the model is still unread. The model's own
     * flag is not changed here, so the next bind again reads isRead from the model.
     */
    private static final void onActionClicked(ViewHolder viewHolder, NotificationListAdapter notificationListAdapter, int i, View view) {
        switch (notificationListAdapter.items.get(i).getType()) {
            case 0:
                viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_survey);
                break;
            case 1:
                viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_offer);
                break;
            case 2:
                viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_news);
                break;
            case 3:
                viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_news);
                break;
            case 4:
                viewHolder.getBinding().iconImage.setImageResource(DrawableIds.notification_ball);
                break;
        }
        viewHolder.getBinding().footerText.setTypeface(null, 0);
        notificationListAdapter.listener.onActionClicked(i, notificationListAdapter.items.get(i).getId());
        if (!notificationListAdapter.items.get(i).isRead()) {
            notificationListAdapter.markItemRead(notificationListAdapter.items.get(i).getId(), true);
        }
    }

    /**
     * Handles a subtitle tap like an action tap, but leaves the icon as it is.
     */
    private static final void onItemClicked(ViewHolder viewHolder, NotificationListAdapter notificationListAdapter, int i, View view) {
        viewHolder.getBinding().footerText.setTypeface(null, 0);
        notificationListAdapter.listener.onItemClicked(i, notificationListAdapter.items.get(i).getId());
        if (!notificationListAdapter.items.get(i).isRead()) {
            notificationListAdapter.markItemRead(notificationListAdapter.items.get(i).getId(), true);
        }
    }

    // Updates the stored read state of the notification with the given id.
    private final void markItemRead(String str, boolean z) {
        CampaignRepository.Companion companion = CampaignRepository.Companion;
        Context appContext = AppController.getAppContext();
        companion.getCampaignStatus(appContext, str, z);
    }

    /**
     * Reached from title taps, including the view-report title that type 4 report rows show.
     */
    private static final void onReportClicked(ViewHolder viewHolder, NotificationListAdapter notificationListAdapter, int i, View view) {
        viewHolder.getBinding().footerText.setTypeface(null, 0);
        notificationListAdapter.listener.onReportClicked(i, notificationListAdapter.items.get(i).getId());
        if (!notificationListAdapter.items.get(i).isRead()) {
            notificationListAdapter.markItemRead(notificationListAdapter.items.get(i).getId(), true);
        }
    }

    /**
     * The arrow's tag holds this row's expanded state. A missing or FALSE tag counts as collapsed,
     * so the first tap expands. Expanding shows the badge and lets timeText run to 50 lines, while
     * collapsing hides the badge and limits it to 2.
     */
    private static final void toggleExpanded(ViewHolder viewHolder, NotificationListAdapter notificationListAdapter, int i, View view) {
        viewHolder.getBinding().footerText.setTypeface(null, 0);
        if (Boolean.TRUE.equals(viewHolder.getBinding().arrowImage.getTag())) {
            notificationListAdapter.isExpanded = false;
            viewHolder.getBinding().arrowImage.setTag(Boolean.FALSE);
            viewHolder.getBinding().arrowImage.setImageResource(DrawableRes.arrow_down_for_permission);
            viewHolder.getBinding().badgeImage.setVisibility(View.GONE);
            viewHolder.getBinding().timeText.setMaxLines(2);
        } else {
            notificationListAdapter.isExpanded = true;
            viewHolder.getBinding().arrowImage.setTag(Boolean.TRUE);
            viewHolder.getBinding().arrowImage.setImageResource(DrawableRes.arrow_up_for_notification);
            viewHolder.getBinding().badgeImage.setVisibility(View.VISIBLE);
            viewHolder.getBinding().timeText.setMaxLines(50);
        }
        // Expanding or collapsing an unread row counts as reading it, the same as the other taps.
        if (!notificationListAdapter.items.get(i).isRead()) {
            notificationListAdapter.markItemRead(notificationListAdapter.items.get(i).getId(), true);
        }
        // Each case returns at once. An unknown type leaves the icon as it was.
        switch (notificationListAdapter.items.get(i).getType()) {
            case 0:
                viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_survey);
                return;
            case 1:
                viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_offer);
                return;
            case 2:
                viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_news);
                return;
            case 3:
                viewHolder.getBinding().iconImage.setImageResource(DrawableIds.ic_news);
                return;
            case 4:
                viewHolder.getBinding().iconImage.setImageResource(DrawableIds.notification_ball);
                return;
            default:
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The count is read from the shared list on each call, so it reflects that list's current
        // size.
        return this.items.size();
    }
}
