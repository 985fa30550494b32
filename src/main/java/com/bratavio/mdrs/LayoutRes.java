package com.bratavio.mdrs;

/** Layout of the dialog shown once the console policy's permissions are granted. */
public final class LayoutRes {
    public static int success_dialog = R.layout.success_dialog;

    private LayoutRes() {
    }
}
