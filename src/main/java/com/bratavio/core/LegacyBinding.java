/*
 * Package-private empty subclass that adds nothing to what LegacyBindingBase provides.
 */
package com.bratavio.core;

class LegacyBinding extends LegacyBindingBase {
}
