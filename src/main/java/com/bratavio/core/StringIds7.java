/*
 * Holds one string resource id as a mutable static int.
 */
package com.bratavio.core;

public final class StringIds7 {
    public static int common_google_play_services_unknown_issue = 2132017739;
}
