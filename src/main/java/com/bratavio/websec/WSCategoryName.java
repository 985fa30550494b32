package com.bratavio.websec;

/**
 * Name and id of a web category found for a scanned URL.
 */
public class WSCategoryName {
	public String strCategoryName;
	public int categoryId;
}
