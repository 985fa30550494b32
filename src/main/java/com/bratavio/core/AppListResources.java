/*
 * Holds one static, non-final int resource id field, app_list_filter.
 */
package com.bratavio.core;

public final class AppListResources {
    public static int app_list_filter = 2131689473;
}
