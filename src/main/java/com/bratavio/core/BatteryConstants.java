package com.bratavio.core;

import kotlin.ranges.IntRange;

/**
 * The three battery saver levels offered on the settings slider (10, 20 and 30 percent, the
 * lbl_10/20/30_percent labels) and the slider ranges that snap to each: a position goes to the
 * nearest level.
 */
public final class BatteryConstants {
    public static final int lowThreshold = 10;
    public static final int midThreshold = 20;
    public static final int highThreshold = 30;

    public static final IntRange lowRange = new IntRange(0, 14);
    public static final IntRange midRange = new IntRange(15, 24);
    public static final IntRange highRange = new IntRange(25, 100);

    /** Screen brightness slider bounds, in percent. */
    public static final int minPercentage = 10;
    public static final int maxPercentage = 100;
    /** Brightness positions whose moving label would cover the fixed end label (hidden there). */
    public static final IntRange saverRange = new IntRange(90, 100);
    /** Brightness positions whose moving label would cover the fixed start label (hidden there). */
    public static final IntRange timediffRange = new IntRange(minPercentage, 20);

    private BatteryConstants() {
    }
}
