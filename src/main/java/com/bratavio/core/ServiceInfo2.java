/*
 * Plain holder for a service's package, class name, action and an extra string, all set through
 * the four-argument constructor; only the action and the package name have getters.
 */
package com.bratavio.core;

public class ServiceInfo2 {
    private String action;
    private String className;
    private String extra;
    private String packageName;

    public ServiceInfo2() {
    }

    public ServiceInfo2(String packageName, String className, String action, String extra) {
        this.packageName = packageName;
        this.className = className;
        this.action = action;
        this.extra = extra;
    }

    public String getAction() {
        return this.action;
    }

    public String getPackageName() {
        return this.packageName;
    }
}
