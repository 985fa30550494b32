/*
 * Declares one method that returns an AbstractAdHolder to its caller.
 */
package com.bratavio.core;

public interface ValueProvider {
    AbstractAdHolder provide();
}
