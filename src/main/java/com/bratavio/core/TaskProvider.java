package com.bratavio.core;

/**
 * Supplies a task as a kotlin.Function whose arity and result type are left open.
 */
public interface TaskProvider {
   kotlin.Function<?> provideTask();
}
