package com.bratavio.websec;

/**
 * A listed browsing-protection URL path of a domain with its threat name.
 */
public class BrowsingProtectionPartialUrlList {
	public String m_strURLPath;
	public String m_strVirusName;
}
