package com.bratavio.websec;

/**
 * One web-site category of the web-security engine: its id, its name, whether sites of it are
 * allowed, and whether they are allowed by default.
 */
public class WSCategory {
    public int m_iCategoryID;
    public String m_strCategoryname;
    public boolean m_bAllow;
    public boolean m_bDefault;
}
