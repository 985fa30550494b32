/*
 * Named integer constants for levels one, six, seven and eleven.
 */
package com.bratavio.core;

public class Levels {

    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_SIX = 6;
    public static final int LEVEL_SEVEN = 7;
    public static final int LEVEL_ELEVEN = 11;
}
