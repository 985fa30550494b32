package com.bratavio.websec;

/**
 * A URL split into protocol, domain and path, the form the web-security engine compares URLs in.
 * "http://a.com/x?y" gives "http", "a.com" and "/x?y". Without a scheme the protocol is "http",
 * and without a path the path is "/".
 */
public class QHURL {
	public String m_strProtocolName;
	public String m_strDomainName;
	public String m_strURLPath;

	public QHURL(String strURL) {
		String strRest = strURL.trim();
		int iIndex = strRest.indexOf("://");
		if (-1 != iIndex) {
			m_strProtocolName = strRest.substring(0, iIndex);
			strRest = strRest.substring(iIndex + 3);
		} else {
			m_strProtocolName = "http";
		}
		int iEnd = strRest.length();
		for (int i = 0; i < strRest.length(); i++) {
			char c = strRest.charAt(i);
			if ('/' == c || '?' == c || '#' == c) {
				iEnd = i;
				break;
			}
		}
		m_strDomainName = strRest.substring(0, iEnd);
		String strPath = strRest.substring(iEnd);
		if (0 == strPath.length()) {
			strPath = "/";
		} else if ('/' != strPath.charAt(0)) {
			strPath = "/" + strPath;
		}
		m_strURLPath = strPath;
	}
}
