/*
 * Builds the notification list from stored campaigns and message-center cards. Four getters each
 * load campaigns for one fixed category key through CampaignRepository and map each row to a
 * NotificationModel, while getSecurityNotifications keeps only cards with one of five fixed ids.
 * getActiveNotifications concatenates all five lists, sorts them newest first and assigns the two
 * top priorities. The shared instance is held statically and must be created through
 * Companion.initialize before Companion.getInstance is used.
 */
package com.bratavio.core;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.lib.util.format.QhDateTimeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.bratavio.platform.offer.backend.database.CampaignData;
import com.bratavio.platform.offer.ui.model.CampaignNotificationModel;
import com.bratavio.platform.offer.ui.model.NotificationModel;
import com.bratavio.platform.offer.ui.model.OfferNotificationModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NotificationRepository implements NotificationSource {
    
    private final String tag;
    
    public static final Companion companion = new Companion(null);
    
    /**
     * Shared instance: null until initialize or setInstance runs, and replaced on every later
     * initialize call.
     */
    private static NotificationSource instance;
    
    private SharedPreferences preferences;
    
    @Override
    public List<NotificationModel> getActiveNotifications() {
        // Concatenation order is pending, read, expired, dismissed, then security items. Each
        // getter queries its source again on every call. The order matters only for equal sort
        // times, since the stable sort below keeps ties in this order.
        List<NotificationModel> announcementNotificationList = new ArrayList<>();
        Iterator it1 = getPendingNotifications().iterator();
        while (it1.hasNext()) {
            Object next = it1.next();
            announcementNotificationList.add((NotificationModel) next);
        }
        Iterator it2 = getReadNotifications().iterator();
        while (it2.hasNext()) {
            Object next2 = it2.next();
            announcementNotificationList.add((NotificationModel) next2);
        }
        Iterator it3 = getExpiredNotifications().iterator();
        while (it3.hasNext()) {
            Object next3 = it3.next();
            announcementNotificationList.add((NotificationModel) next3);
        }
        Iterator it4 = getDismissedNotifications().iterator();
        while (it4.hasNext()) {
            Object next4 = it4.next();
            announcementNotificationList.add((NotificationModel) next4);
        }

        Iterator<NotificationModel> it5 = getSecurityNotifications().iterator();
        while (it5.hasNext()) {
            NotificationModel next5 = it5.next();
            announcementNotificationList.add(next5);
        }
        // An empty list skips all priority assignment and is returned as is; a single item is left
        // unsorted.
        if (!announcementNotificationList.isEmpty()) {
            if (announcementNotificationList.size() > 1) {
                // Sorts in place with the reversed comparator, so index 0 holds the greatest sort
                // time.
                CollectionsKt.sortWith(announcementNotificationList, new NewestFirstComparator());

            }
            // The newest entry gets priority 0, the first one whose title has no colon gets priority 1.
            announcementNotificationList.get(0).setPriority(0);
            // Only the first colon-free title, counted from the newest, is changed, and the loop
            // stops there. If the newest title has no colon, its 0 becomes 1. For titles "Scan
            // done" then "Offer: 20%", the first ends with 1 and the second keeps the priority it
            // was built with.
            Iterator<NotificationModel> it6 = announcementNotificationList.iterator();
            while (true) {
                if (!it6.hasNext()) {
                    break;
                }
                NotificationModel next6 = it6.next();
                String title = next6.getTitle();
                if (!kotlin.text.StringsKt.contains(title, ":", false)) {
                    next6.setPriority(1);
                    break;
                }
            }
        }
        return announcementNotificationList;
    }

    @Override
    public List<NotificationModel> getDismissedNotifications() {
        // Key "3" campaigns become items with the news icon, the row's target link and a
        // CampaignNotificationModel carrying the campaign fields.
        List dataList = CampaignRepository.Companion.getCampaigns(AppController.getAppContext(), "3");
        List announcementNotificationList = new ArrayList();
        Iterator<CampaignData> it = dataList.iterator();
        while (it.hasNext()) {
            CampaignData data = (CampaignData) it.next();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_OFFERS", 1, "getAnnouncementNotificationList():templateType : " + data.getTemplateType() + " ,title:" + data.getTitle() + "}");
            }
            String link = data.getCtaTargetLink();
            if (data.getCtaTargetLink() == null) {
                link = null;
            }
            // Each row is converted in its own try block. A row with a null id, template type,
            // seen flag or campaign name fails its checkNotNull and is logged and skipped, and the
            // remaining rows are still converted.
            try {
                String id = data.getId();
                Intrinsics.checkNotNull(id);
                Integer templateType = data.getTemplateType();
                Intrinsics.checkNotNull(templateType);
                int type = templateType.intValue();
                int iconRes = DrawableIds8.ic_news_green;
                String title = data.getTitle();
                String message = data.getDescription();
                String formatDate = formatDate(data.getTime());
                Intrinsics.checkNotNull(formatDate);
                long timestamp = data.getTime();
                Boolean read = data.isSeen();
                Intrinsics.checkNotNull(read);
                boolean read2 = read.booleanValue();
                Integer priority = data.getPriorityType();
                String sourceId = data.getCampaignName();
                Intrinsics.checkNotNull(sourceId);
                Integer templateType2 = data.getTemplateType();
                CampaignNotificationModel campaignNotificationModel = new CampaignNotificationModel(sourceId, templateType2, data.getFormatType(), data.getCtaLabel(), data.getPriorityType(), data.getExpiryDate(), data.getCtaTargetLink());

                // After the timestamp come null, then false (the flag that getReadNotifications
                // sets true), then the read flag and the campaign priority. Two nulls follow, the
                // second in the slot getReadNotifications uses for its offer model, and the
                // campaign model comes last.
                announcementNotificationList.add(new NotificationModel(id, type, iconRes, link, title, message, formatDate, timestamp, null, false, read2, priority, null, null, campaignNotificationModel));
            } catch (Exception e) {
                Logger2.logMessage("CAT_OFFERS", 1, "getAnnouncementNotificationList():Exception: " + e);
            }
        }
        // The gap between the two logged sizes equals the number of rows skipped by the catch
        // above.
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_OFFERS", 1, "getAnnouncementNotificationList():dataList size : ".concat(String.valueOf(dataList.size())));
            Logger2.logMessage("CAT_OFFERS", 1, "getAnnouncementNotificationList():announcementNotificationList size : ".concat(String.valueOf(announcementNotificationList.size())));
        }
        return announcementNotificationList;
    }

    public List<NotificationModel> getSecurityNotifications() {
        List elementList = new ArrayList();
        // Every message-center element is converted first and kept only if its id, taken from the
        // card title, equals one of the five fixed strings; source order is kept. A card with a
        // null title makes toNotificationModel throw, and nothing here catches it, so the whole
        // call fails.
        Iterator<DashboardCard> it1 = NotificationHelper.getInstance().getMessageCenterElements().iterator();
        while (it1.hasNext()) {
            NotificationModel toModel = toNotificationModel((DashboardCard) it1.next());
            if (Intrinsics.areEqual(toModel.getId(), "Threat Report") || Intrinsics.areEqual(toModel.getId(), "com.bratavio.platform.AntiSpyware.mic") || Intrinsics.areEqual(toModel.getId(), "com.bratavio.platform.AntiSpyware.camera") || Intrinsics.areEqual(toModel.getId(), "com.bratavio.platform.messenger2") || Intrinsics.areEqual(toModel.getId(), "com.bratavio.platform.scan.vulnerability")) {
                elementList.add(toModel);
            }
        }
        return elementList;
    }

    public NotificationRepository(SharedPreferences sharedPreferences) {

        tag = "OfferServices: ";
        this.preferences = sharedPreferences;
    }

    @Override
    public List<NotificationModel> getPendingNotifications() {
        // Key "0" campaigns, mapped like the dismissed list but with the survey icon. The item's
        // link argument is null here, though the row's target link still reaches the
        // CampaignNotificationModel.
        List dataList = CampaignRepository.Companion.getCampaigns(AppController.getAppContext(), "0");
        List surveyNotificationList = new ArrayList();
        Iterator<CampaignData> it = dataList.iterator();
        while (it.hasNext()) {
            CampaignData data = (CampaignData) it.next();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_OFFERS", 1, "getSurveyNotificationList():templateType : " + data.getTemplateType() + " ,title:" + data.getTitle() + "}");
            }
            try {
                String id = data.getId();
                Intrinsics.checkNotNull(id);
                Integer templateType = data.getTemplateType();
                Intrinsics.checkNotNull(templateType);
                int type = templateType.intValue();
                int iconRes = DrawableIds8.ic_survey_green;
                String title = data.getTitle();
                String message = data.getDescription();
                String formatDate = formatDate(data.getTime());
                Intrinsics.checkNotNull(formatDate);
                long timestamp = data.getTime();
                Boolean read = data.isSeen();
                Intrinsics.checkNotNull(read);
                boolean read2 = read.booleanValue();
                Integer priority = data.getPriorityType();
                String sourceId = data.getCampaignName();
                Intrinsics.checkNotNull(sourceId);
                Integer templateType2 = data.getTemplateType();
                CampaignNotificationModel campaignNotificationModel = new CampaignNotificationModel(sourceId, templateType2, data.getFormatType(), data.getCtaLabel(), data.getPriorityType(), data.getExpiryDate(), data.getCtaTargetLink());

                surveyNotificationList.add(new NotificationModel(id, type, iconRes, null, title, message, formatDate, timestamp, null, false, read2, priority, null, null, campaignNotificationModel));
            } catch (Exception e) {
                Logger2.logMessage("CAT_OFFERS", 1, "getSurveyNotificationList():Exception: " + e);
            }
        }
        return surveyNotificationList;
    }

    @Override
    public List<NotificationModel> getExpiredNotifications() {
        // Key "2" campaigns with the survey icon; unlike the pending list, the row's target link
        // is passed to the item.
        List dataList = CampaignRepository.Companion.getCampaigns(AppController.getAppContext(), "2");
        List surveyNotificationList = new ArrayList();
        Iterator<CampaignData> it = dataList.iterator();
        while (it.hasNext()) {
            CampaignData data = (CampaignData) it.next();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_OFFERS", 1, "data:campaignName : " + data.getCampaignName() + " ,title:" + data.getTitle() + ", " + data.getCtaTargetLink());
            }
            String link = data.getCtaTargetLink();
            if (data.getCtaTargetLink() == null) {
                link = null;
            }
            try {
                String id = data.getId();
                Intrinsics.checkNotNull(id);
                Integer templateType = data.getTemplateType();
                Intrinsics.checkNotNull(templateType);
                int type = templateType.intValue();
                int iconRes = DrawableIds8.ic_survey_green;
                String title = data.getTitle();
                String message = data.getDescription();
                String formatDate = formatDate(data.getTime());
                Intrinsics.checkNotNull(formatDate);
                long timestamp = data.getTime();
                Boolean read = data.isSeen();
                Intrinsics.checkNotNull(read);
                boolean read2 = read.booleanValue();
                Integer priority = data.getPriorityType();
                String sourceId = data.getCampaignName();
                Intrinsics.checkNotNull(sourceId);
                Integer templateType2 = data.getTemplateType();
                CampaignNotificationModel campaignNotificationModel = new CampaignNotificationModel(sourceId, templateType2, data.getFormatType(), data.getCtaLabel(), data.getPriorityType(), data.getExpiryDate(), data.getCtaTargetLink());

                surveyNotificationList.add(new NotificationModel(id, type, iconRes, link, title, message, formatDate, timestamp, null, false, read2, priority, null, null, campaignNotificationModel));
            } catch (Exception e) {
                Logger2.logMessage("CAT_OFFERS", 1, "getNewsNotificationList():Exception: " + e);
            }
        }
        return surveyNotificationList;
    }

    @Override
    public List<NotificationModel> getReadNotifications() {
        // Key "1" campaigns become offer items: offer icon, title taken from the headline rather
        // than the title field, and an OfferNotificationModel instead of a campaign model.
        List dataList = CampaignRepository.Companion.getCampaigns(AppController.getAppContext(), "1");
        List offerNotificationList = new ArrayList();
        Iterator<CampaignData> it = dataList.iterator();
        while (it.hasNext()) {
            CampaignData data = (CampaignData) it.next();
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_OFFERS", 1, "data:campaignName : " + data.getCampaignName() + " ,title:" + data.getTitle() + ", " + data);
            }
            String link = data.getCtaTargetLink();
            if (data.getCtaTargetLink() == null) {
                link = null;
            }
            try {
                String id = data.getId();
                Intrinsics.checkNotNull(id);
                Integer templateType = data.getTemplateType();
                Intrinsics.checkNotNull(templateType);
                int type = templateType.intValue();
                int iconRes = DrawableIds8.ic_offer_green;
                String title = data.getHeadLine();
                // A null headline fails here and the row is dropped; the other campaign lists make
                // no such check on their titles.
                Intrinsics.checkNotNull(title);
                String message = data.getDescription();
                String formatDate = formatDate(data.getTime());
                Intrinsics.checkNotNull(formatDate);
                long timestamp = data.getTime();
                Boolean read = data.isSeen();
                Intrinsics.checkNotNull(read);
                boolean read2 = read.booleanValue();
                Integer priority = data.getPriorityType();
                String sourceId = data.getCampaignName();
                Intrinsics.checkNotNull(sourceId);
                Integer templateType2 = data.getTemplateType();
                OfferNotificationModel offerNotificationModel = new OfferNotificationModel(sourceId, templateType2, data.getHeadLine(), data.getCouponCode(), data.getDiscount(), data.getImage(), data.getProductPrice(), data.getText(), data.getExpiryDate(), data.getCtaLabel(), data.getCtaTargetLink(), data.getPurchaseId(), data.getFormatType());

                // The flag after the first null is true only in this list. The offer model fills
                // the slot before the last, and the last slot, which holds the campaign model in
                // the other lists, is null.
                offerNotificationList.add(new NotificationModel(id, type, iconRes, link, title, message, formatDate, timestamp, null, true, read2, priority, null, offerNotificationModel, null));
            } catch (Exception e) {
                Logger2.logMessage("CAT_OFFERS", 1, "getOfferNotificationList():Exception: " + e);
            }
        }
        return offerNotificationList;
    }

    private final NotificationModel toNotificationModel(DashboardCard dashboardCard) {
        // The card title becomes the item id that getSecurityNotifications matches against;
        // checkNotNull throws on a null title.
        String sourceId = dashboardCard.getTitle();
        Intrinsics.checkNotNull(sourceId);

        int iconRes = DrawableIds8.ic_offer_green;
        String title = String.valueOf(dashboardCard.getPrimaryText(AppController.getAppContext()));

        String message = String.valueOf(dashboardCard.getSecondaryText(AppController.getAppContext()));
        String formatDate = formatDate(dashboardCard.getTimestamp());
        // Cards become type 4 items, marked read, with priority 0 and no link, offer model or
        // campaign model.
        return new NotificationModel(sourceId, 4, iconRes, null, title, message, formatDate, dashboardCard.getTimestamp(), null, false, true, 0, null, null, null);
    }

    public final String formatDate(long millis) {
        // Both today and the input are rendered as day/month/year text and compared as strings.
        // Any time on the current local day, even just after midnight, is shown as a time of day,
        // and any other day as its date.
        String today = formatMillis(String.valueOf(System.currentTimeMillis()), "dd/MM/yyyy");
        if (kotlin.text.StringsKt.equals(formatMillis(String.valueOf(millis), "dd/MM/yyyy"), today, false)) {
            return formatTime(millis);
        }
        return formatMillis(String.valueOf(millis), "dd/MM/yyyy");
    }

    private final String formatTime(long millis) {
        // A null result from the formatter fails here instead of reaching the item.
        String formatDate = QhDateTimeUtils.formatDate(millis, "hh:mm a");
        Intrinsics.checkNotNullExpressionValue(formatDate, "dayTime");
        return formatDate;
    }

    /**
     * The time arrives as text and is parsed back to a long; any failure, such as non-numeric
     * text, yields an empty string instead of an exception.
     */
    private final String formatMillis(String dateMillis, String format) {
        try {
            return DateFormat.format(format, Long.parseLong(dateMillis)).toString();
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Returns null when nothing is set yet, unlike Companion.getInstance, which throws.
     */
    public static final NotificationSource getInstance() {
        return instance;
    }

    public static final void setInstance(NotificationSource notificationSource) {
        instance = notificationSource;
    }

    public static final class Companion {
        private Companion() {
        }

        public final NotificationSource getInstance() {
            // When no instance is set, the Kotlin intrinsic throws
            // UninitializedPropertyAccessException naming "instance".
            NotificationSource source = NotificationRepository.getInstance();
            if (source == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                source = null;
            }
            return source;
        }

        public final void initialize(SharedPreferences sharedPreferences) {
            // Rejects a null preferences argument, then replaces any existing shared instance with
            // a new repository.
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            NotificationRepository.setInstance(new NotificationRepository(sharedPreferences));
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
