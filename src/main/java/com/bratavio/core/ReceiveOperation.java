/*
 * Abstract lock-free linked-list node declaring the resume, result and prepare steps that
 * subclasses implement; by default, onCancelled does nothing.
 */
package com.bratavio.core;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class ReceiveOperation extends LockFreeLinkedListNode {
  public abstract void completeResume();

  public abstract void completeResumeWith(ClosedChannelNode<?> closed);

  public abstract Object getResult();

  public abstract Symbol prepareResume(LockFreeLinkedListNode.PrepareOp prepareOp);

  public void onCancelled() {
  }
}
