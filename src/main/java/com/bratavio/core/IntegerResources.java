/*
 * Integer resource ids kept as public static, non-final fields that other code reads by name.
 */
package com.bratavio.core;

public final class IntegerResources {
    public static int days_delete_reports_cnt = 2131427359;
    public static int internet_settings = 2131427382;
}
