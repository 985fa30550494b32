package com.bratavio.platform.utils;

/** Thrown when a WAP push message does not hold the expected link markers. */
public class SmsParseException extends Exception {
}
