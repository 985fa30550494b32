/*
 * Interface that maps a string key to an object value.
 */
package com.bratavio.core;

interface ValueLookup {
    Object lookup(String key);
}
