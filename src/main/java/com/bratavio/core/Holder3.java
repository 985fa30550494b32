/*
 * Holds one shared AppOpenAdFormat, created when Holder3 is first initialized.
 */
package com.bratavio.core;

final class Holder3 {
    static final AppOpenAdFormat instance = new AppOpenAdFormat();
}
