/*
 * Mutable record of a domain's data with public fields, whose identity rests only on domainId.
 * equals and hashCode both read this object's domainId, so it must be set before either is called,
 * or they throw a NullPointerException. toString writes out nearly every field for logging.
 */
package com.bratavio.core;

import com.bratavio.mdrs.UrlEntry;

import java.util.ArrayList;

/**
 *  Holds domain-related information
 */
public class DomainEntry {
    /**
     * The only field used for equality and hashing, so changing it while the entry sits in a
     * hashed collection makes it unreachable there.
     */
    public String domainId;
    public String domainName;
    public long domainLastModifiedTime;
    public int domainLength;

    public String domainOpFlag;

    public String origDomainName;
    public String domainCountry;
    public long domainCacheHits;
    public long lastAccessTime;

    public int lastUrlId;
    public int returnCode;
    public boolean isPending;
    public boolean isExplored;
    public ArrayList<UrlEntry> urls;
    public ArrayList<SubDomainNameBean> hierarchyList;

    public String rootDomainId;
    public String rootDomainName;
    /**
     * Unlike domainLength, this length is held as a String.
     */
    public String rootDomainNameLength;
    public long domainHierarchyLmt;
    public long hierarchyLmtFromDc;

    public String typeOfDomain;
    public String referralUrl;

    public int partitionId;
    public String partitionHint;
    public int hValue;

    public String categorizationStatus;

    /**
     *
     * @param obj object to compare
     * @return true for a match in Domain IDs, false otherwise or when null or unsupported object is passed
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) { //same object, that confirms equality
            return true;
        }
        boolean result = false;
        if(null == obj || !( obj instanceof DomainEntry)){
            return result;
        }

        DomainEntry objDomain = (DomainEntry)obj;
        // Two entries with the same id but different names, URLs or flags are treated as equal. An
        // argument with a null id simply compares unequal, since String.equals(null) returns
        // false.
        if(domainId.equals(objDomain.domainId)) {  //Compare Domain Ids
            result = true; //Domain Ids matched
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Agrees with equals because both use only domainId.
        return domainId.hashCode();
    }

    /**
     * Returns string rep of domain object
     */
    @Override
    public String toString() {
        // The output keys carry an m_ prefix and some spellings differ from the field names, and
        // partitionId is not printed. Keep the keys as they are if anything reads this text.
        StringBuilder sBuilder = new StringBuilder("Domain{");
        sBuilder.append("m_domainId='");
        sBuilder.append(domainId);
        sBuilder.append("'");
        sBuilder.append(", m_domainName='");
        sBuilder.append(domainName);
        sBuilder.append("'");
        sBuilder.append(", m_domainLastModifiedTime=");
        sBuilder.append(domainLastModifiedTime);
        sBuilder.append(", m_domainLength=");
        sBuilder.append(domainLength);
        sBuilder.append(", m_domainOpFlag='");
        sBuilder.append(domainOpFlag);
        sBuilder.append("'");
        sBuilder.append(", m_lastUrlId=");
        sBuilder.append(lastUrlId);
        sBuilder.append(", m_returnCode=");
        sBuilder.append(returnCode);
        sBuilder.append(", m_urls=");
        // The lists print through ArrayList.toString, which calls each element's toString, and a
        // null list prints as "null".
        sBuilder.append(urls);
        sBuilder.append(", m_hierarchyList=");
        sBuilder.append(hierarchyList);
        sBuilder.append(", m_hValue=");
        sBuilder.append(hValue);
        sBuilder.append(", m_domainCountry='");
        sBuilder.append(domainCountry);
        sBuilder.append("'");
        sBuilder.append(", m_domainCacheHits=");
        sBuilder.append(domainCacheHits);
        sBuilder.append(", m_lastAccessTime=");
        sBuilder.append(lastAccessTime);
        sBuilder.append(", m_partitionHint='");
        sBuilder.append(partitionHint);
        sBuilder.append("'");
        sBuilder.append(", m_isPending=");
        sBuilder.append(isPending);
        sBuilder.append(", m_rootDomainID='");
        sBuilder.append(rootDomainId);
        sBuilder.append("'");
        sBuilder.append(", m_rootDomainName='");
        sBuilder.append(rootDomainName);
        sBuilder.append("'");
        sBuilder.append(", m_rootDomainNameLength='");
        sBuilder.append(rootDomainNameLength);
        sBuilder.append("'");
        sBuilder.append(", m_orignalDomainName='");
        sBuilder.append(origDomainName);
        sBuilder.append("'");
        sBuilder.append(", m_domainHierarchyLMT=");
        sBuilder.append(domainHierarchyLmt);
        sBuilder.append(", m_categorizationStatus='");
        sBuilder.append(categorizationStatus);
        sBuilder.append("'");
        sBuilder.append(", m_typeOfDomain='");
        sBuilder.append(typeOfDomain);
        sBuilder.append("'");
        sBuilder.append(", m_isExplored=");
        sBuilder.append(isExplored);
        sBuilder.append(", m_domainHirarchyLMTFromDC=");
        sBuilder.append(hierarchyLmtFromDc);
        // The separator before referralUrl is a period, not the comma used between the other
        // fields.
        sBuilder.append(". referralUrl = ");
        sBuilder.append(referralUrl);
        sBuilder.append("}");
        return sBuilder.toString();
    }
}
