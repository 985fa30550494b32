package com.bratavio.core;

/** Codes of the console's account requests. */
public final class ApiConstants {
    /** No server error code: the response message lookup falls back to its generic text. */
    public static final int GENERIC_ERROR_CODE = 0;
}
