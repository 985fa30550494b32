package com.bratavio.core;

/** Resource ids under the names the code reads them by. */
public final class AnimRes {
    public static int push_right = R.anim.push_right;
    public static int push_right_out = R.anim.push_right_out;
    public static int push_left = R.anim.push_left;
    public static int push_left_out = R.anim.push_left_out;
}
