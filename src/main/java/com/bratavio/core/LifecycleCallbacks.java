/*
 * Deprecated callback interface for the destroy, pause and resume stages of a lifecycle.
 */
package com.bratavio.core;

@Deprecated
public interface LifecycleCallbacks {
   void onDestroy();

   void onPause();

   void onResume();
}
