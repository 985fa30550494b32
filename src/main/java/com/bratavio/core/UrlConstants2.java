/*
 * Holds text and address constants for block pages and the excluded-websites list: label prefixes,
 * a report link format, block page addresses built on AppProvider.blockPageLink, and messages
 * shown to the user.
 */
package com.bratavio.core;

public class UrlConstants2 {

    //block page labels
    public static final String lbl_ws_prefix_website = "Website:%20";
    /**
     * %20 is an encoded space, so these prefixes are meant for placing inside a URL.
     */
    public static final String lbl_ws_prefix_virus = "Detected:%20";
    /**
     * Formatted with three positional arguments that fill ws, pk and mc in that order; mn is left
     * empty.
     */
    public static final String lbl_ws_report_url = "https://www.vendor.example/miscat?ws=%1$s&pk=%2$s&mc=%3$s&mn=";

    public static final String url_ws_qh_prefix = "https://www.vendor.example";

    //block page link
    public static final String url_qh_block_page = AppProvider.blockPageLink;

    //block page links
    public static final String url_ws_bp = AppProvider.blockPageLink + "/sbblock.html";
    /**
     * Every sb entry names sbblock.html and every pc entry names pcblock.html, all under the same
     * base link.
     */
    public static final String url_ws_ap = AppProvider.blockPageLink + "/sbblock.html";
    public static final String url_ws_pc_category = AppProvider.blockPageLink + "/pcblock.html";
    public static final String url_ws_pc_list = AppProvider.blockPageLink + "/pcblock.html";
    public static final String url_ws_forward_bp = AppProvider.blockPageLink + "/sbblock.html";
    public static final String url_ws_forward_ap = AppProvider.blockPageLink + "/sbblock.html";
    public static final String url_ws_forward_pc_category = AppProvider.blockPageLink + "/pcblock.html";
    public static final String url_ws_forward_pc_list = AppProvider.blockPageLink + "/pcblock.html";


    /**
     * Not final, so it can be replaced at run time; %d expects the limit as an integer.
     */
    public static String msg_url_limit_reached = "Now that's a lot of URLs already! Cannot add more than %d.";
    /**
     * A single Unicode ellipsis character, used instead of three dots.
     */
    public static final String ellipsis = "\u2026";

    public static final String msg_failure_adding_url_to_excluded_websites = "Can't add URL to excluded websites list";

    public static final String msg_url_exists_in_excluded_websites = "Oh, come on! You've already added this URL to the Excluded Websites list.";
}
