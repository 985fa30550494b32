/*
 * A Runnable that holds a SurfaceOwner and a Surface, both stored by the constructor as given.
 */
package com.bratavio.core;

import android.view.Surface;

final class SurfaceTask implements Runnable {

  final Surface surface;
  final SurfaceOwner owner;
  
  SurfaceTask(SurfaceOwner owner, Surface surface) {
    this.owner = owner;
    this.surface = surface;
  }
  
  @Override
  public final void run() {
  }
}
