/*
 * Declares a package-private class with no fields or methods.
 */
package com.bratavio.core;

class EmptyHelper2 {
}
