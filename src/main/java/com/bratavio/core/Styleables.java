/*
 * Static attribute tables for three styleable groups. Each int array lists attribute ids, and each
 * named int is a position in its group's array.
 */
package com.bratavio.core;

public final class Styleables {
    // Indices are implied by order in the array
    public static int QhKeyboard_shuffleNumber;

    // QhPatternLock attrs
    public static int QhPatternLock_lineColor;
    /**
     * QhPatternLock indices run 0 to 3; QhPatternLock_lineColor is 0 through default
     * initialisation.
     */
    public static int QhPatternLock_lineWidth = 1;
    public static int QhPatternLock_srcNode = 2;
    public static int QhPatternLock_srcNodeOn = 3;

    // StatusView attrs
    public static int StatusView_bottomButtonText;
    /**
     * StatusView_bottomButtonText defaults to 0, so the StatusView indices run 0 to 6 over its
     * seven ids.
     */
    public static int StatusView_bottomMainText = 1;
    public static int StatusView_bottomSubText = 2;
    public static int StatusView_topMainText = 3;
    public static int StatusView_topSubText = 4;
    public static int StatusView_viewButtonBackground = 5;
    public static int StatusView_viewImageSrc = 6;

    // Attribute index arrays
    public static int[] QhKeyboard = {2130969739};

    /**
     * These ids must stay in the same order as the index fields; reordering them makes each index
     * read a different attribute.
     */
    public static int[] QhPatternLock = {2130969331, 2130969335, 2130969772, 2130969773};

    public static int[] StatusView = {
            2130968700,
            2130968702,
            2130968707,
            2130969977,
            2130969978,
            2130970014,
            2130970015
    };
}
