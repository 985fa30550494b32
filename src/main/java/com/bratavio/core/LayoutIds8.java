/*
 * Holds six integer layout resource identifiers as non-final static fields.
 */
package com.bratavio.core;

public final class LayoutIds8 {
    public static int activity_wifi_security = 2131558482;
    public static int fragment_wi_fi_security = 2131558712;
    public static int fragment_wifi_security_info = 2131558713;
    public static int notification_popup = 2131558810;
    public static int overlay_dialog = 2131558825;
    public static int wifi_security_popup_dialog = 2131558927;
}
