package com.bratavio.platform.safebox.backend;

import android.content.Context;

import com.bratavio.core.AppInfoUtils;

/**
 * An entry in app-list
 */
public class AppInfo {

	// Package Name of a Application
	private final String packageName;
	// Application Name of a Application
	private final String appName;
	private long installTime;

	/**
	 * Constructor to create an AppInfo
	 * 
	 * @param appName
	 * @param packageName
	 */
	public AppInfo(String appName, String packageName) {
		this.appName = appName;
		this.packageName = packageName;
	}

	public AppInfo(String name, String packageName, long installTime) {
		this.appName = name;
		this.packageName = packageName;
		this.installTime = installTime;
	}

	/**
	 * Returns Package Name
	 * 
	 * @return Package Name
	 */
	public String getPackageName() {
		return packageName;
	}

	/**
	 * Returns Application Name
	 * 
	 * @return Application Name
	 */
	public String getAppName() {
		return appName;
	}

	public long getInstallTime() {
		return installTime;
	}

	public void setInstallTime(long installTime) {
		this.installTime = installTime;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o instanceof AppInfo) {
			AppInfo that = (AppInfo) o;
			return this.getPackageName().equals(that.getPackageName());
		}

		return super.equals(o);
	}

	@Override
	public int hashCode() {
		return getPackageName().hashCode();
	}

	public boolean isInstalled(Context ctx) {
		return AppInfoUtils.isAppInstalled(ctx, packageName);
	}
}
