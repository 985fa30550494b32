/*
 * Memberless abstract base whose type parameter must implement HasStatus.
 */
package com.bratavio.core;

public abstract class AbstractResult<R extends HasStatus> {
}
