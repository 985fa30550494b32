/*
 * Holds a single mutable static int resource id, vw_intruder.
 */
package com.bratavio.core;

public final class IntruderIds {
    public static int vw_intruder = 2131363881;
}
