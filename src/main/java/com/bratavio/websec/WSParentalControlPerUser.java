package com.bratavio.websec;

/**
 * Parental-control settings of pctl.dat: the allowed, blocked and hidden web category ids with their counts.
 */
public class WSParentalControlPerUser {
	public int m_iAllowedWebCategoriesCnt;
	public int m_iBlockedWebCategoriesCnt;
	public int m_iDontShowWebCategoriesCnt;
	public int[] m_iarrAllowedWebCategories;
	public int[] m_iarrBlockedWebCategories;
	public int[] m_iarrDontShowWebCategories;
}
