/*
 * Holds two animation resource identifiers as mutable static int fields.
 */
package com.bratavio.core;

public final class AnimationIds2 {
    public static int first_row_animation = 2130772001;
    public static int translate_from_top = 2130772024;
}
