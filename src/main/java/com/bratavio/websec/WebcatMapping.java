package com.bratavio.websec;

/**
 * The category map of wcmap.dat: the category count and one entry per category.
 */
public class WebcatMapping {
	public int m_iCategoriesCnt;
	public WebcatMappingInfo[] m_objarrWebcatMappingInfo;
}
