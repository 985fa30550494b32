package com.bratavio.core;

import kotlinx.coroutines.Job;

/**
 * Adds no members and only narrows Job to a separate type.
 */
public interface ListenerContract extends Job {
}
