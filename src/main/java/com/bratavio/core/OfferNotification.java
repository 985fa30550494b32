package com.bratavio.core;

import android.app.PendingIntent;
import android.content.Context;

import com.bratavio.platform.offer.backend.database.CampaignData;

/**
 * The notification OfferUtil shows for a new campaign: OfferHelper hands it the stored campaign's
 * id and template type; it shows that campaign's title and description (in the message center and
 * the drawer) and opens the offers notification screen.
 */
public final class OfferNotification extends BaseAlertNotification implements AlertNotificationSpec {
    public static final String IDENTIFIER = "com.bratavio.platform.offer";

    private final String templateType;
    private String description = "";

    public OfferNotification(String campaignId, String templateType) {
        super(IDENTIFIER);
        this.templateType = templateType;
        // OfferHelper stores the campaign before it shows the notice; a campaign without a title
        // is announced as an offer.
        setTitle(ResourceUtils2.getString2(StringResources2.offer));
        for (CampaignData campaign : CampaignRepository.Companion.getCampaigns(AppController.getAppContext(), templateType)) {
            if (campaignId.equals(campaign.getId())) {
                if (campaign.getTitle() != null) setTitle(campaign.getTitle());
                if (campaign.getDescription() != null) description = campaign.getDescription();
            }
        }
    }

    @Override
    public CharSequence getTitle2(Context context) {
        return getTitle(context);
    }

    @Override
    public CharSequence getDescription(Context context) {
        return description;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public PendingIntent getContentIntent(Context context) {
        return PendingIntent.getActivity(context, 0, OfferUtil.createNotificationIntent(context), PendingIntent.FLAG_IMMUTABLE);
    }
}
