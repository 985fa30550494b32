package com.bratavio.websec;

/**
 * A listed anti-phishing URL path of a domain.
 */
public class AntiPhishingPartialUrlList {
	public String m_strURLPath;
}
