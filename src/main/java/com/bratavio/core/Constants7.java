/*
 * Holds one shared integer constant, LIMIT, which evaluates to 11.
 */
package com.bratavio.core;

public class Constants7 {
        public static final int LIMIT = 10 + 1;
}
