package com.bratavio.core;

/**
 * Implementations receive a throwable and a message; the sampled variant also passes a float.
 */
public interface ErrorReporter {
    void logError(Throwable th, String str);

    void logErrorSampled(Throwable th, String str, float f2);
}
