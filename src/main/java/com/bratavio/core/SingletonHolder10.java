/*
 * Holds one shared AppOpenAdKey, created when this class is first initialized.
 */
package com.bratavio.core;

final class SingletonHolder10 {
    static final AppOpenAdKey instance = new AppOpenAdKey();
}
