package com.bratavio.core;

/**
 * The base part of the comparison helpers (LegacyBinding, ComparatorUtils); it declares no members.
 */
class LegacyBindingBase {
}
