package com.bratavio.core;

public class StackTraceLimiter implements StackTraceSanitizer {
  private final int maxDepth;
  private final StackTraceSanitizer[] trimmers;
  private final DepthTrimmer fallbackTrimmer;

  public StackTraceLimiter(int maxDepth, StackTraceSanitizer... trimmers) {
    this.maxDepth = maxDepth;
    this.trimmers = trimmers;
    fallbackTrimmer = new DepthTrimmer(maxDepth);
  }

  @Override
  public StackTraceElement[] trim(StackTraceElement[] thisStack) {
    // A stack already within maxDepth is returned unchanged, and no trimmer is called.
    if (thisStack.length <= maxDepth) {
      return thisStack;
    }

    // Find the first trimmer that can return a stack within the size limit
    StackTraceElement[] retVal = thisStack;
    for (StackTraceSanitizer trimmer : trimmers) {
      if (retVal.length <= maxDepth) {
        break;
      }
      // Each trimmer gets the original stack, not the previous result. With maxDepth 10 and a
      // stack of 50, trimmers returning 30 and then 8 give 8.
      retVal = trimmer.trim(thisStack);
    }

    // If the returned stack from the found trimmer is larger than max depth, trim using the
    // fallback trimmer
    if (retVal.length > maxDepth) {
      retVal = fallbackTrimmer.trim(retVal);
    }

    return retVal;
  }
}
