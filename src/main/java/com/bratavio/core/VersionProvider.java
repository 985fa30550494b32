/*
 * Declares one method, getVersion, which returns an int for implementers to supply.
 */
package com.bratavio.core;

public interface VersionProvider {
    int getVersion();
}
