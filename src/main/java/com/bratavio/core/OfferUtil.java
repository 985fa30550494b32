/*
 * Builds the intent for the notification screen, shows offer notifications, and turns a JSON
 * campaign message into a request for campaign data. processCampaign parses the message with Gson
 * into a TemplateTokenConfig. When a token is present, the token and template type go to
 * OfferHelper on a new thread. The static helpers take the application Context from AppController.
 */
package com.bratavio.core;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import com.bratavio.mdrs.NotificationHelper;

import android.content.Context;
import android.content.Intent;

import com.bratavio.platform.offer.ui.NotificationActivity;

public final class OfferUtil {
    public static final String ANTISPYWARE_CAMERA_ID = "com.bratavio.platform.AntiSpyware.camera";
    public static final String ANTISPYWARE_MIC_ID = "com.bratavio.platform.AntiSpyware.mic";
    public static final String NEWS_ID = "com.bratavio.platform.messenger2";
    public static final String VULNERABILITY_ID = "com.bratavio.platform.scan.vulnerability";
    /**
     * Shared instance; the constructor is private, so processCampaign is reached only through this
     * field.
     */
    public static final OfferUtil instance = new OfferUtil();

    private OfferUtil() {
    }

    /**
     * Returns an intent for NotificationActivity that always carries IsPremium set to true.
     */
    public static final Intent createNotificationIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.setFlags(268435456);
        intent.putExtra("IsPremium", true);
        return intent;
    }

    public static final void refreshOfferData() {
        OfferHelper.INSTANCE.deleteOldNotifications();
    }

    /**
     * The new-notification flag is set before anything is shown. The second argument is checked
     * for null only after that, so a null second argument fails with the flag already set.
     */
    public static final void showOfferNotification(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "title");
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_OFFERS", 1, "OfferUtil : offerNotification()");
        }
        CommonUtil.setIsNewNotification(Boolean.TRUE);
        NotificationHelper helper = NotificationHelper.getInstance();
        Intrinsics.checkNotNull(helper);
        Context context = AppController.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext()");
        Intrinsics.checkNotNull(str2);
        helper.show2(context, new OfferNotification(str, str2));
    }

    /**
     * rdmMessage is already checked for null, so isNullOrEmpty rejects only the empty string. Gson
     * parsing runs on the calling thread, so a malformed message throws here; only the
     * requestCampaignData call moves to the new thread.
     */
    public final void processCampaign(String rdmMessage) {
        Intrinsics.checkNotNullParameter(rdmMessage, "rdmMessage");
        if (StringUtils.isNullOrEmpty(rdmMessage)) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_OFFERS", 1, "OfferUtil: processCampaign : return as rdm message is null");
            }
        } else {
            Object parsed = new Gson().fromJson(rdmMessage, TemplateTokenConfig.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson<OfferPay\u2026yloadMessage::class.java)");
            TemplateTokenConfig templateTokenConfig = (TemplateTokenConfig) parsed;
            if (StringUtils.isNullOrEmpty(templateTokenConfig.getToken())) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("CAT_OFFERS", 1, "OfferUtil: processCampaign : return as rdm token is null");
                }
            } else {
                new Thread(() -> processCampaign$lambda$0(templateTokenConfig)).start();
            }
        }
    }

    /**
     * Runs on the thread started by processCampaign; the token was checked to be non-empty before
     * the thread was started.
     */
    private static final void processCampaign$lambda$0(TemplateTokenConfig templateTokenConfig) {
        Intrinsics.checkNotNullParameter(templateTokenConfig, "$rdmMessage");
        OfferHelper offerHelper = OfferHelper.INSTANCE;
        String token = templateTokenConfig.getToken();
        Intrinsics.checkNotNullExpressionValue(token, "rdmMessage.token");
        offerHelper.requestCampaignData(token, templateTokenConfig.getTemplateType());
    }
}
