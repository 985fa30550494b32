package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class NotificationIds {
    public static int icon = R.id.icon;
}
