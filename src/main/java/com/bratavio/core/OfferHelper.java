/*
 * Fetches campaign data for a request token from a server, turns the decrypted payload into a
 * CampaignData record, stores it and shows an offer notification for it. It also removes stored
 * campaigns older than 46 days. requestCampaignData builds a JSON request, posts it in wrapped
 * form with JSON headers and reads the "payLoad" field of the response. It decrypts that field and
 * deserializes it with Gson. Template type 1 goes to processOffer; every other type goes to
 * processCampaign. Both process methods log and swallow their own exceptions. Any other throwable
 * escapes requestCampaignData unchecked.
 */
package com.bratavio.core;

import android.content.Context;

import com.bratavio.platform.offer.backend.database.CampaignData;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import com.google.gson.Gson;
import org.json.JSONException;
import org.json.JSONObject;

public final class OfferHelper {

    /**
     * Single shared instance; the constructor is private.
     */
    public static final OfferHelper INSTANCE = new OfferHelper();
    private static final String REQ_TOKEN = "requestToken";

    /**
     * Relative path; requestCampaignData prefixes it with the product name to form the request
     * URL.
     */
    private static final String URL_GET_CAMPAIGN_DATA = "rsvc/deviceapi/getCampaignData/v1.0";

    private static final String TEMPLATE_TYPE = "templateType";
    private static final String ID = "id";


    private OfferHelper() {
    }

    /**
     * Extract all params in notification message and save it for displaying notifications
     */
    final private JSONObject processOffer(OfferJson notificationJson) {

        // The result is always null, and requestCampaignData ignores it; the work lies in the
        // stored record and the notification.
        try {

            if (notificationJson == null) {

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 5, "OfferHelper : processOffer is null");
                }
                return null;
            }

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_OFFERS", 1, "processOffer: " + notificationJson);
            }

            // The image is downloaded before the record is built. The record stores the value
            // returned by downloadImage, not the source image value.
            final String bitmapPath = notificationJson.getImage() != null ? ImageHandler.downloadImage(notificationJson.getImage()) : null;

            CampaignData campaignData = new CampaignData();

            // Empty strings are stored as null, so a campaign name of "" is saved as null.
            // Non-string fields such as template type, price and discount are copied as they are.
            campaignData.setCampaignName(notificationJson.getCampaignName() != null && !notificationJson.getCampaignName().isEmpty() ? notificationJson.getCampaignName() : null);
            campaignData.setId(notificationJson.getId() != null && !notificationJson.getId().isEmpty() ? notificationJson.getId() : null);
            campaignData.setTemplateType(notificationJson.getTemplateType() != null ? notificationJson.getTemplateType() : null);
            campaignData.setTitle(notificationJson.getTitle() != null && !notificationJson.getTitle().isEmpty() ? notificationJson.getTitle() : null);
            campaignData.setPriorityType(notificationJson.getPriorityType() != null ? notificationJson.getPriorityType() : null);


            campaignData.setDescription(notificationJson.getDescription() != null && !notificationJson.getDescription().isEmpty() ? notificationJson.getDescription() : null);
            campaignData.setHeadLine(notificationJson.getHeadLine() != null && !notificationJson.getHeadLine().isEmpty() ? notificationJson.getHeadLine() : null);

            campaignData.setExpiryDate(notificationJson.getExpiryDate() != null && !notificationJson.getExpiryDate().isEmpty() ? notificationJson.getExpiryDate() : null);
            campaignData.setProductPrice(notificationJson.getProductPrice() != null ? notificationJson.getProductPrice() : null);
            campaignData.setDiscountType(notificationJson.getDiscountType() != null && !notificationJson.getDiscountType().isEmpty() ? notificationJson.getDiscountType() : null);

            campaignData.setDiscount(notificationJson.getDiscount() != null ? notificationJson.getDiscount() : null);
            campaignData.setCouponCode(notificationJson.getCouponCode() != null && !notificationJson.getCouponCode().isEmpty() ? notificationJson.getCouponCode() : null);
            campaignData.setFormatType(notificationJson.getFormatType() != null ? notificationJson.getFormatType() : null);

            campaignData.setImage(bitmapPath);
            campaignData.setText(notificationJson.getText() != null && !notificationJson.getText().isEmpty() ? notificationJson.getText() : null);
            campaignData.setCtaLabel(notificationJson.getCtaLabel() != null && !notificationJson.getCtaLabel().isEmpty() ? notificationJson.getCtaLabel() : null);
            campaignData.setCtaTargetLink(notificationJson.getCtaTargetLink() != null && !notificationJson.getCtaTargetLink().isEmpty() ? notificationJson.getCtaTargetLink() : null);
            campaignData.setPurchaseId(notificationJson.getPurchaseId() != null && !notificationJson.getPurchaseId().isEmpty() ? notificationJson.getPurchaseId() : null);

            // The current date (as a string) and the time come from two separate clock reads, so
            // they can differ by a few milliseconds.
            campaignData.setCurrentDate(String.valueOf(System.currentTimeMillis()));
            campaignData.setSeen(false);
            campaignData.setTime(System.currentTimeMillis());

            //insert data
            CampaignRepository.Companion companion = CampaignRepository.Companion;
            Context context = AppController.getAppContext();
            // The record is inserted before the notification is shown, so the notification refers
            // to a row that already exists.
            companion.insertCampaign(context, campaignData);
            String campaignId = campaignData.getId();
            // A missing or empty id was stored as null and throws here. The catch below logs it,
            // so the record stays inserted but no notification is shown.
            Objects.requireNonNull(campaignId);
            // The template type is passed as text, so a null type becomes "null".
            OfferUtil.showOfferNotification(campaignId, String.valueOf(campaignData.getTemplateType()));
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("CAT_OFFERS", 5, "PushHelper.processOffer(): Exception: ", ex);
            }
        }
        return null;
    }

    private final JSONObject processCampaign(OfferJson2 notificationJson) {

        try {

            // Same null guard and always-null result as processOffer.
            if (notificationJson == null) {

                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("ANTITHEFT", 5, "OfferHelper : processCampaign is null");
                }
                return null;
            }

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("CAT_OFFERS", 1, "processCampaign: " + notificationJson);
            }
            //Dowanload image
            String bitmapPath = null;
            if (notificationJson.getImage() != null) {
                bitmapPath = ImageHandler.downloadImage(notificationJson.getImage());
            }

            CampaignData campaignData = new CampaignData();

            campaignData.setCampaignName(notificationJson.getCampaignName() != null && !notificationJson.getCampaignName().isEmpty() ? notificationJson.getCampaignName() : null);
            // For campaigns the record id comes from the offer id field, not from an id field.
            campaignData.setId(notificationJson.getOfferId() != null && !notificationJson.getOfferId().isEmpty() ? notificationJson.getOfferId() : null);
            campaignData.setTemplateType(notificationJson.getTemplateType() != null ? notificationJson.getTemplateType() : null);
            campaignData.setTitle(notificationJson.getTitle() != null && !notificationJson.getTitle().isEmpty() ? notificationJson.getTitle() : null);

            campaignData.setPriorityType(notificationJson.getPriorityType() != null ? notificationJson.getPriorityType() : null);

            campaignData.setCurrentDate(String.valueOf(System.currentTimeMillis()));
            campaignData.setTime(System.currentTimeMillis());
            campaignData.setSeen(false);
            // Campaigns never carry a purchase id.
            campaignData.setPurchaseId(null);

            // template type 0 keeps no image or format type; saved template type 2 keeps no format type
            Integer templateType = notificationJson.getTemplateType();
            if (templateType == null || templateType != 0) {

                // This was just copied from the same JSON value, so it equals templateType. For
                // example, a template type of 2 takes the else branch, a type of 1 or null takes
                // the first branch, and a type of 0 takes the outer else.
                Integer savedTemplateType = campaignData.getTemplateType();
                if (savedTemplateType == null || savedTemplateType != 2) {

                    campaignData.setDescription(notificationJson.getDescription() != null && !notificationJson.getDescription().isEmpty() ? notificationJson.getDescription() : null);

                    campaignData.setCtaLabel(notificationJson.getCtaLabel() != null && !notificationJson.getCtaLabel().isEmpty() ? notificationJson.getCtaLabel() : null);
                    campaignData.setCtaTargetLink(notificationJson.getCtaTargetLink() != null && !notificationJson.getCtaTargetLink().isEmpty() ? notificationJson.getCtaTargetLink() : null);


                    // Only this branch keeps the format type and stores text as null. The other
                    // two branches store text as "" and the format type as null.
                    campaignData.setFormatType(notificationJson.getFormatType() != null ? notificationJson.getFormatType() : null);

                    campaignData.setImage(bitmapPath);

                    // Coupon code, headline and expiry date become empty strings, while price,
                    // discount type and discount are stored as null.
                    campaignData.setCouponCode("");
                    campaignData.setHeadLine("");
                    campaignData.setExpiryDate("");

                    campaignData.setProductPrice(null);
                    campaignData.setDiscountType(null);
                    campaignData.setDiscount(null);
                    campaignData.setText(null);

                } else {

                    campaignData.setCtaLabel(notificationJson.getCtaLabel() != null && !notificationJson.getCtaLabel().isEmpty() ? notificationJson.getCtaLabel() : null);
                    campaignData.setCtaTargetLink(notificationJson.getCtaTargetLink() != null && !notificationJson.getCtaTargetLink().isEmpty() ? notificationJson.getCtaTargetLink() : null);
                    campaignData.setDescription(notificationJson.getDescription() != null && !notificationJson.getDescription().isEmpty() ? notificationJson.getDescription() : null);

                    // Type 2 keeps the downloaded image but drops the format type.
                    campaignData.setImage(bitmapPath);

                    campaignData.setHeadLine("");
                    campaignData.setExpiryDate("");
                    campaignData.setCouponCode("");
                    campaignData.setText("");
                    campaignData.setProductPrice(null);
                    campaignData.setDiscountType(null);
                    campaignData.setDiscount(null);
                    campaignData.setFormatType(null);
                }

            } else {

                campaignData.setDescription(notificationJson.getDescription() != null && !notificationJson.getDescription().isEmpty() ? notificationJson.getDescription() : null);
                campaignData.setCtaLabel(notificationJson.getCtaLabel() != null && !notificationJson.getCtaLabel().isEmpty() ? notificationJson.getCtaLabel() : null);
                campaignData.setCtaTargetLink(notificationJson.getCtaTargetLink() != null && !notificationJson.getCtaTargetLink().isEmpty() ? notificationJson.getCtaTargetLink() : null);

                campaignData.setCouponCode("");
                campaignData.setHeadLine("");
                campaignData.setExpiryDate("");
                campaignData.setText("");
                campaignData.setProductPrice(null);
                campaignData.setDiscountType(null);
                campaignData.setDiscount(null);
                campaignData.setFormatType(null);
                // The image was still downloaded above, but its path is not kept for type 0.
                campaignData.setImage(null);
            }

            //insert data
            CampaignRepository.Companion companion = CampaignRepository.Companion;
            Context context = AppController.getAppContext();
            // As in processOffer, a null offer id fails only after this insert.
            companion.insertCampaign(context, campaignData);
            String campaignId = campaignData.getId();
            Objects.requireNonNull(campaignId);
            OfferUtil.showOfferNotification(campaignId, String.valueOf(campaignData.getTemplateType()));
        } catch (Exception ex) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("CAT_OFFERS", 5, "OfferHelper.processCampaign(): Exception: ", ex);
            }
        }
        return null;
    }

    /**
     * Requests campaign data from the server and stores it for display
     *
     * @param token        request token sent to the server
     * @param templateType 1 for an offer, any other value for a campaign
     */
    public final void requestCampaignData(String token, int templateType) {
        // The outer catch takes every throwable, including a JSONException from getString or from
        // parsing the decrypted payload, and rethrows it unchecked through sneakyThrow.
        try {
            String postRequest;
            try {
                // The request body has the form {"requestToken": token, "templateType": n}.
                JSONObject getReq = new JSONObject();
                getReq.put(REQ_TOKEN, token);
                getReq.put(TEMPLATE_TYPE, templateType);
                postRequest = getReq.toString();
            } catch (JSONException ex) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable(
                            "CAT_OFFERS",
                            5,
                            "OfferHelper : processOfferCommand Exception" + token,
                            ex);
                }
                // If the request body cannot be built, nothing is sent.
                return;
            }
            HttpCommunicationManager httpCommunicationManager = new HttpCommunicationManager(true,
                    120000, 120000,
                    1, HttpConstants.REST_APP_ID, HttpConstants.REST_APP_KEY,
                    HttpConstants.REST_APP_SERECT);
            // No separator is added, so the product name and the path are joined directly.
            final String requestUrl = RdmUtil.getProductName() + URL_GET_CAMPAIGN_DATA;
            String postResponse;
            try {
                // The body is wrapped by PayloadCodec before posting. A failed post becomes a null
                // response, which then takes the empty-response path below.
                postResponse = httpCommunicationManager.post(requestUrl, buildHeaders(), PayloadCodec.wrapEncryptedRequest(postRequest));
            } catch (Exception e) {
                if (Logger2.loggingEnabled) {
                    Logger2.logWithThrowable(
                            "CAT_OFFERS", 5, "OfferHelper :processOfferCommand : exception", e
                    );
                }
                postResponse = null;
            }
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                        "CAT_OFFERS", 1,
                        "OfferHelper : processOfferCommand : " + requestUrl + " Request : " + postRequest + " Response : " + postResponse
                );
            }
            // A null or empty response is only logged; nothing is stored and no notification is
            // shown.
            if (StringUtils3.isEmpty(postResponse)) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("CAT_OFFERS", 1, "OfferHelper : response is null ");
                }
            } else {
                JSONObject postResponseJSON = null;
                try {
                    postResponseJSON = new JSONObject(postResponse);
                } catch (JSONException ex) {

                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage("CAT_OFFERS",
                                1,
                                "OfferHelper : Error while parsing get response");
                    }
                    // A response that is not valid JSON ends the request without storing anything.
                    return;
                }
                // getString throws if "payLoad" is missing or null. That is not caught here, so it
                // reaches the outer catch.
                String payloadcode = postResponseJSON.getString("payLoad");
                String was = PayloadCodec.decrypt(payloadcode);
                JSONObject payloadResponse = new JSONObject(was);
                if (templateType == 1) {
                    // The decrypted JSON is serialized back to a string so that Gson can map it
                    // onto OfferJson.
                    final OfferJson offerJson = new Gson().fromJson(payloadResponse.toString(), OfferJson.class);
                    processOffer(offerJson);
                } else {
                    final OfferJson2 offerJson2 = new Gson().fromJson(payloadResponse.toString(), OfferJson2.class);
                    processCampaign(offerJson2);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw statement is there for the compiler, and the
            // original throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * method to prepare HTTP headers.
     *
     * @return map of string and string
     */
    final private Map<String, String> buildHeaders() {
        // A new map is built on each call, so callers may change it without affecting later
        // requests.
        final HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 ( compatible ) ");
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        return headers;
    }

    /**
     * Delete campaigns older than 46 days
     */
    public final void deleteOldNotifications() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls into earlier months and years. For example, January 10 minus 46 days
        // gives November 25 of the previous year, at the same time of day.
        calendar.add(Calendar.DAY_OF_YEAR, -46);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_OFFERS", 5, "deleteNotificationFromDB:Date " + calendar.getTimeInMillis());
        }
        CampaignRepository.Companion companion = CampaignRepository.Companion;
        Context context = AppController.getAppContext();
        // Only the cutoff in epoch milliseconds is passed; the repository decides which rows fall
        // before it.
        companion.deleteCampaign(
                context,
                calendar.getTimeInMillis()
        );
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the throwable is rethrown as is. Call
        // sites infer T as an unchecked type, so no throws clause is needed.
        throw (T) thrown;
    }
}
