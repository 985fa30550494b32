/*
 * Contract for reporting an error with a message, plus a variant that also takes a float sample
 * rate.
 */
package com.bratavio.core;

public interface ErrorReporter {
    void logError(Throwable error, String message);

    void logErrorSampled(Throwable error, String message, float sampleRate);
}
