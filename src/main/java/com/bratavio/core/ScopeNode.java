/*
 * Immutable node holding an offset, a label and a parent link, all fixed at construction; repeated
 * getParent calls walk up the chain of nodes.
 */
package com.bratavio.core;

@Deprecated
public final class ScopeNode {
  private final long offset;
  private final String label;
  private final ScopeNode parent;

  public ScopeNode(long offset, String label, ScopeNode parent) {
    this.offset = offset;
    this.label = label;
    this.parent = parent;
  }

  public final ScopeNode getParent() {
    return parent;
  }

  public final long getOffset() {
    return offset;
  }

  public final String getLabel() {
    return label;
  }
}
