package com.bratavio.websec;

/**
 * One category of wcmap.dat: its logical id, name, description and the classifier's real category ids that map to it.
 */
public class WebcatMappingInfo {
	public int m_iCatId;
	public String m_strCategoryName;
	public String m_strDescription;
	public int m_iRealCategoriesCnt;
	public int[] m_iarrRealCatIds;
}
