/*
 * Declares an empty package-private class with no fields or behavior.
 */
package com.bratavio.core;

class EmptyHolder24 {
}
