package com.bratavio.websec;

/**
 * A white list read from a data file: its type, the URL count and the URLs.
 */
public class WSWhiteList {
	public int m_iWhiteListType;
	public long m_lURLCount;
	public String[] m_strarrURL;
}
