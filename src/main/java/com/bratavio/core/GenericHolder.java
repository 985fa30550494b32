/*
 * Empty abstract base with three type parameters and no members.
 */
package com.bratavio.core;

public abstract class GenericHolder<C, T, A> {
}
