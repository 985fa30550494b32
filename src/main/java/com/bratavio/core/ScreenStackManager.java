/*
 * Groups screens into notification stacks keyed by stack identifier, tracks which stack each
 * screen identifier belongs to, and has StackNotifier show or cancel one notification per stack.
 * Pushing a screen adds it to its stack and shows that stack. Removing a screen shrinks its stack
 * and either cancels the notification when the stack empties or shows it again as suppressed. The
 * synchronized methods keep the two maps in step under the instance lock.
 */
package com.bratavio.core;
import androidx.collection.ArrayMap;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ScreenStackManager<T extends SecondaryNotification> {
  private final ArrayMap<String, String> identifierToStack = new ArrayMap<>();

  private final ArrayMap<String, NotificationStack<?>> stacks = new ArrayMap<>();

  private final StackNotifier<T> stack = new StackNotifier<>();

  // Looks up the stack for the given stack identifier, creating it if missing, and maps the identifier to it.
  private final NotificationStack<T> obtainEntry(String identifier, String stackIdentifier) {
    NotificationStack existing = this.stacks.get(stackIdentifier);
    NotificationStack entry = existing != null ? existing : new NotificationStack<T>(identifier, stackIdentifier);
    if (existing == null) {
      this.stacks.put(stackIdentifier, entry);
    }

    // Remapping on every call lets a later stack identifier replace an earlier one for the same
    // screen.
    this.identifierToStack.put(identifier, stackIdentifier);
    return entry;
  }

  public synchronized void clear(Context context) {
    this.stack.cancelAllNotifications(context);
    this.identifierToStack.clear();
    this.stacks.clear();
  }

  public synchronized void removeIdentifier(Context context, String identifier) {
    String stackIdentifier = this.identifierToStack.get(identifier);
    if (stackIdentifier == null) {
      return;
    }
    Intrinsics.checkNotNull(identifier);
    this.removeEntry(context, identifier, stackIdentifier);
  }

  public synchronized void push(Context context, T screen) {
    Intrinsics.checkNotNull(screen);
    // String.valueOf turns a null identifier into the text "null", so such screens still get a
    // stack key.
    NotificationStack<T> entry = this.obtainEntry(String.valueOf(screen.getIdentifier()), String.valueOf(screen.getStackIdentifier()));
    entry.push(screen);
    this.stack.showNotification(context, entry);
  }

  public synchronized void removeScreen(Context context, T screen) {
    Intrinsics.checkNotNull(screen);
    String identifier = screen.getIdentifier();
    String stackIdentifier = screen.getStackIdentifier();
    Intrinsics.checkNotNull(identifier);
    Intrinsics.checkNotNull(stackIdentifier);
    this.removeEntry(context, identifier, stackIdentifier);
  }

  public final void removeEntry(Context context, String identifier, String stackIdentifier) {
    Intrinsics.checkNotNullParameter(identifier, "identifier");
    Intrinsics.checkNotNullParameter(stackIdentifier, "stackIdentifier");
    // If the stack was already gone, obtainEntry creates an empty one, which the size check below
    // drops again and cancels.
    NotificationStack<T> entry = this.obtainEntry(identifier, stackIdentifier);
    boolean removed = entry.removeByIdentifier(identifier);

    if (entry.getSize() <= 0) {
      this.stacks.remove(stackIdentifier);
      this.identifierToStack.remove(identifier);
      StackNotifier<T> presenter = this.stack;
      Intrinsics.checkNotNull(context);
      presenter.cancelNotification(context, entry);
    } else if (removed) {
      entry.setSuppressed(true);
      StackNotifier<T> presenter = this.stack;
      Intrinsics.checkNotNull(context);
      presenter.showNotification(context, entry);
    }

  }
}
