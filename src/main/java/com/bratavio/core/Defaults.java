/*
 * Holds a single public constant, DEFAULT_SIZE, set to 8.
 */
package com.bratavio.core;

public class Defaults {
    public static final int DEFAULT_SIZE = 8;
}
