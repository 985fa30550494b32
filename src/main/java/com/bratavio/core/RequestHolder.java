/*
 * Abstract base that keeps the ActivityBase given to its constructor, for subclasses to use.
 */
package com.bratavio.core;

public abstract class RequestHolder {
   protected ActivityBase request;

   public RequestHolder(ActivityBase activity) {
      this.request = activity;
   }
}
