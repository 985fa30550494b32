/*
 * Runnable that, when run, hands the captured signal to the signal handler reached through its
 * owner's own owner field; it holds no state beyond these two references.
 */
package com.bratavio.core;

final class AdSignalTask implements Runnable {
  private final AppOpenLoadCallback owner;
  private final com.google.android.gms.internal.ads.wm signal;

  @Override
  public final void run() {
    AppOpenLoadCallback appOpenLoadCallback = owner;
    com.google.android.gms.internal.ads.wm wm = signal;
    appOpenLoadCallback.owner.signalHandler.onSignal(wm);
  }

  AdSignalTask(AppOpenLoadCallback appOpenLoadCallback, com.google.android.gms.internal.ads.wm wm) {
    this.owner = appOpenLoadCallback;
    this.signal = wm;
  }
}
