/*
 * Holds three public, non-final static int values named as preference keys.
 */
package com.bratavio.core;

public final class WsPreferenceKeys {

    public static int key_ws_bp_protection_is_enabled = 2131034153;

    public static int key_ws_is_enabled = 2131034154;

    public static int key_ws_set_default = 2131034155;
}
