/*
 * Bundles a context, a list of AdLoadRequest2 items, extras and an InitListener, all fixed at
 * construction; context, items and extras are marked RecentlyNonNull, while the listener carries
 * no such mark.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

/**
 * Holds a context, a list of requests, extras and a listener.
 */
public class ComponentInitParams {
  private final Context context;

  private final List<AdLoadRequest2> items;

  private final Bundle extras;

  private final InitListener listener;

  public ComponentInitParams(
      @RecentlyNonNull Context context,
      @RecentlyNonNull List<AdLoadRequest2> items,
      @RecentlyNonNull Bundle extras, InitListener listener) {

    this.context = context;
    this.items = items;
    this.extras = extras;
    this.listener = listener;
  }
}
