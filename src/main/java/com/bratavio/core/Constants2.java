/*
 * Holds two public integer bounds: MIN_SDK of 9 and MAX_SDK of 11.
 */
package com.bratavio.core;

public class Constants2 {

    public static final int MIN_SDK = 9;
    public static final int MAX_SDK = 11;
}
