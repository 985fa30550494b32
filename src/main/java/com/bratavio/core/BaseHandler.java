/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.bratavio.core;

public abstract class BaseHandler {}
