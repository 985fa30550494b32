/*
 * Holds an id, a title, a subtitle and an icon resource int that are set once in the constructor.
 * The three strings are checked for null. Getters exist for the id, title and icon.
 */
package com.bratavio.core;

public final class TitledItem2 {

    private String id;
    private String titleText;
    private String subText;
    private int iconRes;

    /**
     * The parameter order is id, iconRes, titleText, subText. This differs from the field order,
     * so keep the int in the second position at call sites.
     */
    public TitledItem2(String id, int iconRes, String titleText, String subText) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleText, "titleText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subText, "subText");
        this.id = id;
        this.iconRes = iconRes;
        this.titleText = titleText;
        this.subText = subText;
    }

    public final String getTitleText() {
        return this.titleText;
    }

    public final String getId() {
        return this.id;
    }

    public final int getIconRes() {
        return this.iconRes;
    }
}
