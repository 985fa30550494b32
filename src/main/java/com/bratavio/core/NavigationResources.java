/*
 * Holds styleable attribute arrays for ActivityNavigator, NavHost and NavInclude, with each
 * attribute's index into its array.
 */
package com.bratavio.core;

public final class NavigationResources {
    public static int ActivityNavigator_android_name = 0;
    public static int ActivityNavigator_action = 1;
    public static int ActivityNavigator_data = 2;
    public static int ActivityNavigator_dataPattern = 3;
    public static int ActivityNavigator_targetPackage = 4;
    public static int NavHost_navGraph = 0;
    public static int NavInclude_graph = 0;
    /**
     * The indices 0 to 4 above select the entries of this array in order, so both must change
     * together.
     */
    public static int[] ActivityNavigator = new int[]{16842755, 2130968578, 2130968948, 2130968949, 2130969854};
    public static int[] NavHost = new int[]{2130969517};
    public static int[] NavInclude = {2130969137};
}
