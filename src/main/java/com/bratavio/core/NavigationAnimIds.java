/*
 * Holds integer resource IDs for the default enter, exit, pop-enter and pop-exit navigation
 * animations.
 */
package com.bratavio.core;

public final class NavigationAnimIds {

    public static int nav_default_enter_anim = 0x7f02001f;

    public static int nav_default_exit_anim = 0x7f020020;

    public static int nav_default_pop_enter_anim = 0x7f020021;

    public static int nav_default_pop_exit_anim = 0x7f020022;
}
