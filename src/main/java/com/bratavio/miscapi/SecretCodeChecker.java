package com.bratavio.miscapi;

/** Checks a typed code against the expected one: an exact match; no expected code matches nothing. */
public class SecretCodeChecker {
	private final String expectedCode;

	public SecretCodeChecker(String expectedCode) {
		this.expectedCode = expectedCode;
	}

	public boolean Check(String code) {
		return expectedCode != null && expectedCode.length() > 0 && expectedCode.equals(code);
	}
}
