/*
 * Holds public static int identifiers for custom attributes covering line drawing, phone dialog
 * size, margins, outside-touch and title behaviour, shuffling and node images. The fields are not
 * final, so any code can reassign them at run time.
 */
package com.bratavio.core;

public final class Attributes {
    public static int lineColor = 2130969331;
    public static int lineWidth = 2130969335;
    public static int phoneDialogHeight = 2130969570;
    public static int phoneDialogMarginBottom = 2130969571;
    public static int phoneDialogMarginLeft = 2130969572;
    public static int phoneDialogMarginRight = 2130969573;
    public static int phoneDialogMarginTop = 2130969574;
    public static int phoneDialogOutsideTouch = 2130969575;
    public static int phoneDialogTitleVisibility = 2130969576;
    public static int phoneDialogWidth = 2130969577;
    public static int shuffleNumber = 2130969739;
    public static int srcNode = 2130969772;
    public static int srcNodeOn = 2130969773;
}
