/*
 * Builds report links and message text for a website: report URLs format an encoded address into a
 * template, and the message builders HTML-encode the text and cut the website part to a fixed
 * budget with an ellipsis. Empty URL or website inputs yield null, and buildDetectedMessage falls
 * back to websiteParam when nothing was detected.
 */
package com.bratavio.core;

import android.net.Uri;
import android.text.TextUtils;

class ReportUrls {
    private static final String REPORT_VALUE_BROWSING = "Malicious";
    private static final String REPORT_VALUE_PHISHING = "Phishing";
    private static final String NEWLINE = "<br />";
    /**
     * Formatting with the literal %1$s as first argument leaves that placeholder in the result, so
     * reportFraud can fill ws with the encoded URL later while the product key and category are
     * fixed now.
     */
    private static final String REPORT_FRAUD = String.format("https://www.vendor.example/miscat?ws=%1$s&pk=%2$s&mc=%3$s&mn=", "%1$s", AppProvider.productKey, REPORT_VALUE_PHISHING);
    private static final String REPORT_BLOCK = String.format("https://www.vendor.example/miscat?ws=%1$s&pk=%2$s&mc=%3$s&mn=", "%1$s", AppProvider.productKey, REPORT_VALUE_BROWSING);

    public static String reportFraud(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        return String.format(REPORT_FRAUD, Uri.encode(url));
    }

    public static String formatWebsiteUrl(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        return ScanClient.getEngine().WSFormatUrl(url);
    }

    public static String websiteParam(String website) {
        if (StringUtils.isEmpty(website)) {
            return null;
        }
        website = TextUtils.htmlEncode(website);
        StringBuilder param = new StringBuilder(1024);
        param.append("Website:%20");
        // Length is measured after HTML encoding; above 1013 characters the text is cut to 1012
        // plus an ellipsis, so 1020 characters become 1012 plus the ellipsis.
        if (website.length() > 1013) {
            param.append(website.substring(0, 1012)).append("…");
        } else {
            param.append(website);
        }
        return param.toString();
    }

    public static String buildDetectedMessage(String website, String detected) {
        boolean hasDetection = !StringUtils.isEmpty(detected);
        if (!hasDetection) {
            // Nothing detected
            return websiteParam(website);
        }
        website = TextUtils.htmlEncode(website);
        detected = TextUtils.htmlEncode(detected);
        StringBuilder param = new StringBuilder(1024);
        param.append("Website:%20");
        // The website budget shrinks with the detection text: a 45-character detection leaves 950,
        // so a 1000-character website is cut to 949 characters plus an ellipsis.
        int remaining = 995 - detected.length();
        if (website.length() > remaining) {
            param.append(website.substring(0, remaining - 1)).append("…");
        } else {
            param.append(website);
        }
        param.append(NEWLINE).append("Detected:%20").append(detected).append(NEWLINE);
        return param.toString();
    }

    public static String reportBlock(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        return String.format(REPORT_BLOCK, Uri.encode(url));
    }

}
