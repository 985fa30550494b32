/*
 * Declares a package-private subclass of AbstractLegacyBase that adds no members.
 */
package com.bratavio.core;

class LegacyBase extends AbstractLegacyBase {
}
