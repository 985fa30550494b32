/*
 * Two mutable static int fields named for the antispyware icon's dimensions.
 */
package com.bratavio.core;

public final class DimenIds {
    public static int antispyware_icon_height = 2131165273;
    public static int antispyware_icon_width = 2131165274;
}
