/*
 * Holds integer resource ids for the default navigation enter, exit, pop-enter and pop-exit
 * animations.
 */
package com.bratavio.core;

public final class AnimationIds {
    public static int nav_default_enter_anim = 0x7f01002d;
    public static int nav_default_exit_anim = 0x7f01002e;
    public static int nav_default_pop_enter_anim = 0x7f01002f;
    public static int nav_default_pop_exit_anim = 0x7f010030;
}
