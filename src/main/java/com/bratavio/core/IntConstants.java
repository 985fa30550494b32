/*
 * Groups three int codes under ordinal names; the class has no behaviour.
 */
package com.bratavio.core;

public class IntConstants {
    public static final int CODE_FIRST = 11;
    public static final int CODE_SECOND = 7;
    public static final int CODE_THIRD = 10;
}
