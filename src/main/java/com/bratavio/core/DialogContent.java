/*
 * Immutable holder for a dialog's integer width and height plus its title and subtitle text, set
 * once in the constructor and read back through getters.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class DialogContent {
    private final int width;
    private final int height;
    private final String title;
    private final String subTitle;

    public DialogContent(int width, int height, String title, String subTitle) {
        // A null title or subtitle fails here at construction, not later when a getter's result is
        // used. Width and height accept any int, including zero or negative values.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        this.width = width;
        this.height = height;
        this.title = title;
        this.subTitle = subTitle;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getTitle() {
        return this.title;
    }
}
