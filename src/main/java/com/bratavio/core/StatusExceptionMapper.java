/*
 * Turns a Play services Status into an Exception for callers.
 */
package com.bratavio.core;

import com.google.android.gms.common.api.Status;

public interface StatusExceptionMapper {
    Exception toException(Status status);
}
