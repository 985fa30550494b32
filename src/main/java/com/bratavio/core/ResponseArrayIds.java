package com.bratavio.core;

/**
 * Holds the int ids response_codes_arr and response_result_arr as non-final static fields.
 */
public final class ResponseArrayIds {
   public static int response_codes_arr = 2130903165;

   public static int response_result_arr = 2130903166;
}
