package com.bratavio.mdrs;

/** View ids of R.layout.success_dialog. */
public final class IdRes {
    public static int title = R.id.title;
    public static int description = R.id.description;
    public static int button = R.id.button;
    public static int databaseImage = R.id.databaseImage;

    private IdRes() {
    }
}
