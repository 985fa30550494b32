/*
 * A mutable bean of three strings with a readable toString. exception and expression start as
 * empty strings, while publicSuffix starts null.
 */
package com.bratavio.core;

public class PublicSuffixProps {

	/**
	 * Stays null until setPublicSuffix is called, so toString then prints "publicSuffix=null".
	 */
	private String publicSuffix;
	private String exception = "";
	private String expression = "";
	public void setExpression(String expression) {
		this.expression = expression;
	}
	public String getPublicSuffix() {
		return publicSuffix;
	}
	public void setPublicSuffix(String publicSuffix) {
		this.publicSuffix = publicSuffix;
	}

	public String getException() {
		return exception;
	}
	public String getExpression() {
		return expression;
	}

	public void setException(String exception) {
		this.exception = exception;
	}

	@Override
	public String toString() {
		// The fields are concatenated as they are, with no quoting or escaping.
		return "PublicSuffixProps [publicSuffix=" + publicSuffix + ", exception=" + exception + ", expression="
				+ expression + "]";
	}
}
