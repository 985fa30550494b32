package com.bratavio.websec;

/**
 * Threat name found for a scanned URL, or null.
 */
public class WSVirusName {
	public String strVirusName;
}
