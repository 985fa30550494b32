package com.bratavio.core;

/**
 * Adds no members and only narrows CoroutineJob to a separate type.
 */
public interface ListenerContract extends CoroutineJob {
}
