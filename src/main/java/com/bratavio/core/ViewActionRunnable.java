/*
 * Runnable that passes a stored context, name, view and activity to
 * GestureController.actionHandler.performAction. It reports any exception through
 * GestureController.errorReporter instead of letting it escape the thread.
 */
package com.bratavio.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

final class ViewActionRunnable
  implements Runnable
{
  /**
   * The GestureController argument is not stored; only its static handler and reporter are used.
   */
  ViewActionRunnable(GestureController paramGestureController, Context paramContext, String paramString, View paramView, Activity paramActivity)
  {
    this.context = paramContext;
    this.targetName = paramString;
    this.anchorView = paramView;
    this.hostActivity = paramActivity;
  }

  @Override
  public final void run()
  {
    try
    {
      // Runs on whatever thread executes this runnable, so performAction must be safe to call from
      // that thread.
      GestureController.actionHandler.performAction(this.context, this.targetName, this.anchorView, this.hostActivity);
      return;
    }
    catch (Exception localException)
    {
      // 2021 is the error code reported for a failed action
      GestureController.errorReporter.report(2021, -1L, localException);
    }
  }

  final Context context;
  final Activity hostActivity;
  final View anchorView;
  final String targetName;
}
