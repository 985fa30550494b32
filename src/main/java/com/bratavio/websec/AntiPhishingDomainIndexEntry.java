package com.bratavio.websec;

import java.util.LinkedList;

/**
 * Anti-phishing index entry of one domain: its checksum, name, whether the whole domain is listed, and its listed paths.
 */
public class AntiPhishingDomainIndexEntry {
	public long m_lChecksum;
	public String m_strDomain;
	public boolean m_bIsDomain;
	public LinkedList<AntiPhishingPartialUrlList> m_objAPPartialUrlList;
}
