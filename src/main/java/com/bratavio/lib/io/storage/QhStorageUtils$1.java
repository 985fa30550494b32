/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package com.bratavio.lib.io.storage;

class QhStorageUtils$1 {}
