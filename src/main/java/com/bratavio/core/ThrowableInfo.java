/*
 * Snapshot of a throwable's localized message, class name and sanitized stack trace. Its cause
 * chain is copied recursively into nested ThrowableInfo objects until a throwable has no cause.
 */
package com.bratavio.core;

public class ThrowableInfo {
	public final String message;
	public final String className;
	public final StackTraceElement[] stackTrace;
	public final ThrowableInfo cause;

	public ThrowableInfo(Throwable throwable,StackTraceSanitizer stackTraceSanitizer){
		this.message = throwable.getLocalizedMessage();
		this.className = throwable.getClass().getName();
		// The same sanitizer is applied at every level of the chain.
		this.stackTrace = stackTraceSanitizer.sanitize(throwable.getStackTrace());
		Throwable t=throwable.getCause();
		this.cause = t != null ? new ThrowableInfo(t, stackTraceSanitizer) : null;
	}


}
