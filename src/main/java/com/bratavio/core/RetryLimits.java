/*
 * Holds two shared int constants: a limit of 3 retries and a 15-second timeout.
 */
package com.bratavio.core;

public class RetryLimits {
   public static final int MAX_RETRIES = 3;
   public static final int TIMEOUT_SECONDS = 15;
}
