/*
 * Declares no fields or methods and cannot be subclassed.
 */
package com.bratavio.core;

public final class ModuleHolder {
}
