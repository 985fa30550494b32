/*
 * Empty interface with no methods, used only as a type.
 */
package com.bratavio.core;

public interface ScanListener {}
