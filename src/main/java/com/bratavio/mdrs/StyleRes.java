package com.bratavio.mdrs;

/** Window animation style of the policy success dialog. */
public final class StyleRes {
    public static int DialogAnimation = R.style.DialogAnimation;

    private StyleRes() {
    }
}
