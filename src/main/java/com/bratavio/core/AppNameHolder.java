/*
 * Mutable holder for one app name, which stays null until assigned.
 */
package com.bratavio.core;

public final class AppNameHolder {

    public String appName = null;
}
