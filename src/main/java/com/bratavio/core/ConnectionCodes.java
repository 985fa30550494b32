/*
 * Holds one shared integer constant, CODE, whose value is 11.
 */
package com.bratavio.core;

public class ConnectionCodes {
    public static final int CODE = 11;
}
