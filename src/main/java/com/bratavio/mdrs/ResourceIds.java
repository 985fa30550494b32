package com.bratavio.mdrs;

/**
 * Generated resource ids. The numbers must match the packaged resource table.
 */
public final class ResourceIds {
    public static int phone_msg_notif_stacked_desc = 2132019426;

    public static int phone_msg_notif_stacked_title = 2132019427;
    public static int image_content_description = 2132018253;
}
