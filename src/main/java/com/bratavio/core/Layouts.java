package com.bratavio.core;

/**
 * Layout resource ids (R.layout) under the names the code uses.
 */
public final class Layouts {
    public static int phone_notif_stack = R.layout.phone_notif_stack;

    public static int phone_notif_stack_item = R.layout.phone_notif_stack_item;

    public static int spinner_text = R.layout.spinner_text;

    public static int progress_popup = R.layout.progress_popup;
}
