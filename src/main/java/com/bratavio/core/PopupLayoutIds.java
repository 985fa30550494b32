package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class PopupLayoutIds {
    public static int progress_popup = R.layout.progress_popup;
}
