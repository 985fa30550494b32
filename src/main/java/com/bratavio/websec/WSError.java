package com.bratavio.websec;

/**
 * Error code set by the web-security calls (0 bad input, 1 no error, 2 not initialised, 3 initialisation failed, 4 initialisation running, 5 already initialised).
 */
public class WSError {
	public int iErrorCode;
}
