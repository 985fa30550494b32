package com.bratavio.mdrs;

/** Slide animations of the console policy screens. */
public final class AnimIds {
    public static int push_left = R.anim.push_left;
    public static int push_left_out = R.anim.push_left_out;
    public static int push_right = R.anim.push_right;
    public static int push_right_out = R.anim.push_right_out;

    private AnimIds() {
    }
}
