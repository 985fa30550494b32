/*
 * Mutable slot that pairs a priority with a pending ServerAppResult, starting at -1 and null until
 * assigned.
 */
package com.bratavio.core;

public class PendingRequest {
    public int priority = -1;
    public ServerAppResult pendingTask = null;
}
