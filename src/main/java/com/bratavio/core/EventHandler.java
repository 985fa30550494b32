/*
 * Handler base with one global, mutable instance, null until assigned.
 */
package com.bratavio.core;

public abstract class EventHandler {
    public static EventHandler instance;

    public abstract void handle(AppEvent appEvent);
}
