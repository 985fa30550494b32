/*
 * Holds two static int resource identifiers, both plain mutable fields.
 */
package com.bratavio.core;

public final class AaResourceIds {
    public static int aa_overlay_background = 2131099648;
    public static int aa_pattern_line_color = 2131099649;
}
