package com.bratavio.platform;

/** The styleable attribute sets the platform's custom views read. */
public final class Styleable {
    private Styleable() {
    }

    public static final int[] CustomTypeface = R.styleable.CustomTypeface;
}
