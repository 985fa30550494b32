/*
 * Integer resource IDs for fonts, one mutable static field per font.
 */
package com.bratavio.core;

public final class FontIds {
    public static int cairo_regular = 2131296256;
    public static int poppins_bold = 2131296257;
    public static int poppins_regular = 2131296258;
    public static int yanone_kaffeesatz_regular = 2131296259;
}
