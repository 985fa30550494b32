/*
 * Concrete BaseViewModel that adds no members; all of its behaviour comes from the base class.
 */
package com.bratavio.core;

public final class DefaultViewModel extends BaseViewModel {
}
