package com.bratavio.websec;

/**
 * One record of the browsing-protection URL file: the threat name and the URL.
 */
public class WSBrowsingProtectionEntry {
	public String m_strVirusName;
	public String m_strVirusSignature;
}
