/*
 * Runnable carrying a final Owner3 and Action given at construction.
 */
package com.bratavio.core;

final class OwnerAction implements Runnable {
final Owner3 owner;

final Action action;

OwnerAction(Owner3 owner, Action action) {
this.owner = owner;
this.action= action;
}

@Override
public final void run() {
}
}
