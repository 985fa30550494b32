/*
 * Concrete BaseExtension subclass that adds no members or behaviour.
 */
package com.bratavio.core;

public final class EmptyExtension extends BaseExtension {
}
