package com.bratavio.core;

/**
 * 核心应用信息类
 *
 * 用于在核心模块中表示应用基本信息的数据模型类，包含应用的包名、版本信息、安装时间等
 */
public class CoreApplicationInfo {

    /**
     * 应用包名
     */
    private String packageName;

    /**
     * 版本号
     */
    private int versionCode;

    /**
     * 应用是否已被扫描
     */
    private boolean scanned;

    /**
     * 应用是否为系统应用
     */
    private boolean systemApp;

    /**
     * 应用安装时间
     */
    private long installationTime;

    /**
     * 构造函数
     *
     * @param packageName 应用包名
     */
    public CoreApplicationInfo(String packageName) {
        // The other fields keep their defaults of 0 and false.
        this.packageName = packageName;
    }

    /**
     * 判断两个对象是否相等
     *
     * @param o 要比较的对象
     * @return 如果相等返回 true，否则返回 false
     */
    @Override
    public boolean equals(Object o) {
        // Equality and hash use the package name only, so version, scan state and times are
        // ignored. A null package name throws NullPointerException in both.
        if(o instanceof CoreApplicationInfo){
            return packageName.equals(((CoreApplicationInfo)o).packageName);
        }

        // For objects of any other type this is identity equality, so the result is false.
        return super.equals(o);
    }

    /**
     * 构造函数
     *
     * @param packageName 应用包名
     * @param versionCode 版本号
     * @param scanned 是否已扫描
     * @param systemApp 是否为系统应用
     * @param installationTime 安装时间
     */
    public CoreApplicationInfo(String packageName, int versionCode, boolean scanned,
                               boolean systemApp, long installationTime){
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.scanned = scanned;
        this.systemApp = systemApp;
        this.installationTime = installationTime;
    }

    /**
     * 获取哈希码
     *
     * @return 应用包名的哈希码
     */
    @Override
    public int hashCode() {
        // The package name is set only by the constructors, so the package-private setters never
        // change this hash.
        return packageName.hashCode();
    }

    /**
     * 判断是否为系统应用
     *
     * @return 如果是系统应用返回 true，否则返回 false
     */
    public boolean isSystemApp() {
        return systemApp;
    }

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    public int getVersionCode() {
        return versionCode;
    }

    /**
     * 设置安装时间
     *
     * @param installationTime 安装时间
     */
    void setInstallationTime(long installationTime) {
        this.installationTime = installationTime;
    }

    /**
     * 设置版本号
     *
     * @param versionCode 版本号
     */
    void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * 获取安装时间
     *
     * @return 安装时间
     */
    public long getInstallationTime() {
        return installationTime;
    }

    /**
     * 获取包名
     *
     * @return 包名
     */
    public String getPackageName() {

        return packageName;
    }

    /**
     * 判断是否已扫描
     *
     * @return 如果已扫描返回 true，否则返回 false
     */
    public boolean isScanned() {
        return scanned;
    }

    /**
     * 设置是否已扫描
     *
     * @param scanned 是否已扫描
     */
    void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    /**
     * 设置是否为系统应用
     *
     * @param systemApp 是否为系统应用
     */
    void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    /**
     * 获取字符串表示
     *
     * @return 应用信息的字符串表示
     */
    @Override
    public String toString() {
        return "CoreApplicationInfo{" +
                "packageName='" + packageName + '\'' +
                ", versionCode=" + versionCode +
                ", isScanned=" + scanned +
                ", isSystemApp=" + systemApp +
                ", installationTime=" + installationTime +
                '}';
    }
}
