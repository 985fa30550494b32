/*
 * Empty abstract base class marked deprecated; it declares no members.
 */
package com.bratavio.core;

@Deprecated
public abstract class DeprecatedBase {
}
