/*
 * Declares a callback that takes a source string and a success flag.
 */
package com.bratavio.core;

public interface ResultListener6 {
	void onResult(String source, boolean success);
}
