/*
 * Four card style resource ids, kept as public static fields that are not final.
 */
package com.bratavio.mdrs;

public final class CardViewStyles {
    public static int Base_CardView = 2132082711;

    public static int CardView = 2132082990;

    public static int CardView_Dark = 2132082991;

    public static int CardView_Light = 2132082992;
}
