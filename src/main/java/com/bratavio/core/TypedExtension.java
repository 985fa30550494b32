/*
 * Declares an empty generic class whose ContainingType must extend AdSession.
 */
package com.bratavio.core;

public class TypedExtension <ContainingType extends AdSession, Type> {
}
