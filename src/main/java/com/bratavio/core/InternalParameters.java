/*
 * Mutable holder for tuning values: several counts, a cache size, a sleep mode, a long
 * categoryListLMT and a boolean flag, each read and written through plain getters and setters.
 * Every field starts at Java's default of 0 or false until it is set. No setter checks ranges and
 * nothing is synchronized, so sharing an instance across threads needs outside locking.
 */
package com.bratavio.core;

class InternalParameters {

    private int maxSubDomainCount;
    private int maxHierarchyRefreshCount;
    private int categorizationThreadCount;
    private int domainRefreshCount;
    private long categoryListLMT;
    private int cacheSize;
    private boolean reportMaliciousCategory;
    private int sleepMode;
    private int extraCount;


    public int getMaxHierarchyRefreshCount() {
        return maxHierarchyRefreshCount;
    }

    public long getCategoryListLMT() {
        return categoryListLMT;
    }

    public int getMaxSubDomainCount() {
        return maxSubDomainCount;
    }

    public void setExtraCount(int extraCount) {
        this.extraCount = extraCount;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public int getCategorizationThreadCount() {
        return categorizationThreadCount;
    }

    /**
     * The argument is stored unchanged in cacheSize.
     */
    public void setCacheSize(int cacheExpTime) {
        this.cacheSize = cacheExpTime;
    }

    public int getDomainRefreshCount() {
        return domainRefreshCount;
    }

    public void setSleepMode(int sleepMode) {
        this.sleepMode = sleepMode;
    }

    public boolean isReportMaliciousCategory() {
        return reportMaliciousCategory;
    }

    public int getSleepMode() {
        return sleepMode;
    }

    /**
     * The argument is stored unchanged in reportMaliciousCategory.
     */
    public void setReportMaliciousCategory(boolean unknownSiteList) {
        this.reportMaliciousCategory = unknownSiteList;
    }

    /**
     * No range check is made, so zero or negative counts are stored as given, here and in the
     * other setters.
     */
    public void setDomainRefreshCount(int domainRefreshCount) {
        this.domainRefreshCount = domainRefreshCount;
    }

    public void setMaxSubDomainCount(int maxSubDomainCount) {
        this.maxSubDomainCount = maxSubDomainCount;
    }

    /**
     * The argument is stored unchanged in maxHierarchyRefreshCount.
     */
    public void setMaxHierarchyRefreshCount(int maxRefreshHostListCount) {
        this.maxHierarchyRefreshCount = maxRefreshHostListCount;
    }

    public void setCategorizationThreadCount(int categorizationThreadCount) {
        this.categorizationThreadCount = categorizationThreadCount;
    }

    public void setCategoryListLMT(long lmt) {
        this.categoryListLMT = lmt;
    }

    @Override
    public String toString() {
        // The label reads InternalParameter, and extraCount is not printed, so two objects that
        // differ only in extraCount print the same text.
        return "InternalParameter{" +
                "cacheSize=" + cacheSize +
                ", categorizationThreadCount=" + categorizationThreadCount +
                ", domainRefreshCount=" + domainRefreshCount +
                ", reportMaliciousCategory=" + reportMaliciousCategory +
                ", categoryListLMT=" + categoryListLMT +
                ", maxHierarchyRefreshCount=" + maxHierarchyRefreshCount +
                ", maxSubDomainCount=" + maxSubDomainCount +
                ", sleepMode=" + sleepMode +
                '}';
    }
}
