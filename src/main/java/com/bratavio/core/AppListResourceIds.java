/*
 * Holds one layout-related resource id as a static int that is not final.
 */
package com.bratavio.core;

public final class AppListResourceIds {

    public static int app_list_filter = 2131689473;
}
