/*
 * Adds no members of its own and only extends ScanListener4.
 */
package com.bratavio.core;

public interface ScanCallback3 extends ScanListener4 {
}
