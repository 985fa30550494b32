package com.bratavio.websec;

/**
 * A search result: whether something was found and the object found with it.
 */
public class Result {
	public boolean m_bRet;
	public Object m_object;
}
