package com.bratavio.websec;

/**
 * One anti-phishing URL split into domain and path; m_bIsDomain marks a whole-domain entry.
 */
public class WSAntiPhishingUrlEntry {
	public String m_strDomainName;
	public String m_strURLPath;
	public boolean m_bIsDomain;
}
