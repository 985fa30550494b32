/*
 * Declares an empty final class with no fields or methods.
 */
package com.bratavio.core;

public final class ModelStub {}
