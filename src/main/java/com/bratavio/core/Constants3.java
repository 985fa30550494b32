/*
 * Holds one shared integer constant, LIMIT, whose value is nine.
 */
package com.bratavio.core;

public class Constants3 {

    public static final int LIMIT = 9;

}
