/*
 * Empty public base class with no fields, constructors or methods.
 */
package com.bratavio.core;

public class EmptyBase {}
