package com.bratavio.websec;

/**
 * Result code of a URL scan (see WSWebSec.WSScanURL; 9 is a safe URL).
 */
public class WSResult {
	public int iResultCode;
}
