/*
 * Runs an activity-like lifecycle for a view shown in its own WindowManager window. Construction
 * runs a create sequence, either right away or posted to a handler on the main looper, and that
 * sequence ends by adding the overlay view to the window manager. Subclasses supply content
 * through setOverlayLayout or setOverlayView and override the lifecycle hooks. showOverlay,
 * hideOverlay and dismiss all post to the same handler, so they run on the main thread in the
 * order they were posted. A key listener is attached to every view in the overlay tree and routes
 * key events to this object's callbacks, so a back press leads to dismiss.
 */
package com.bratavio.core;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BaseOverlayActivity extends ContextThemeWrapper implements KeyEvent.Callback, ComponentCallbacks {
   /**
    * Read only inside addOverlay when choosing the window's screenOrientation, so a change takes
    * effect on the next add.
    */
   public boolean portraitLocked;

   /**
    * Set once in the static block from the SDK level; the constructors that take no window type
    * use it as the default.
    */
   private static final int overlayWindowType;
   /**
    * When non-null at dismiss, this receives onActivityResult with this overlay's requestCode,
    * resultCode and intent.
    */
   private BaseOverlayActivity parent;
   private Intent intent;
   private boolean created;
   /**
    * Records that the window was requested. It is set before the null-view check, so it can be
    * true while overlayView is null; addOverlay resets it to false when addView throws.
    */
   private boolean overlayShown;
   private View overlayView;
   private int windowType;
   private int windowFlags;
   /**
    * Bound to the context's main looper, so every posted runnable runs on the UI thread in posting
    * order.
    */
   private final android.os.Handler handler;
   private int requestCode;

    private int resultCode;
   private int softInputMode;
   /**
    * Installed on every view of the overlay tree so that key events reach onKeyDown and onKeyUp on
    * this object.
    */
   protected View.OnKeyListener keyListener;

   /**
    * Clears the flag before removing the view, so a second call does nothing. Failures from
    * removeView are only logged, and the flag stays false afterwards.
    */
   private void removeOverlay() {
      if (!overlayShown) return;

      overlayShown = false;
      if (overlayView == null) return;

      try
	   {
         getOverlayWindowManager().removeView(overlayView);
      }
      catch (final SecurityException e)
	   {
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("GENERAL", 1, "Overlay :removeView: Permission Denied ", e);
      }
      catch (final Exception e)
	   {
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("GENERAL", 1, "Overlay :removeView: Exception ", e);
      }
   }

   /**
    * Builds window params from the view's own layout params. With none, the window wraps its
    * content. WindowManager params are copied whole. Plain ViewGroup params give only width,
    * height and animation parameters.
    */
   private void addOverlay() {
      if (overlayShown) return;

      overlayShown = true;
      if (overlayView == null) return;

      WindowManager.LayoutParams wlp;
      final ViewGroup.LayoutParams lp;
      wlp = new WindowManager.LayoutParams();
      lp = overlayView.getLayoutParams();
      if (lp == null)
	   {
         wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
         wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      } else if (lp instanceof WindowManager.LayoutParams)
	   {
         wlp.copyFrom((WindowManager.LayoutParams)lp);
      } else
	   {
         wlp.width = lp.width;
         wlp.height = lp.height;
         wlp.layoutAnimationParameters = lp.layoutAnimationParameters;
      }

      if (!portraitLocked) wlp.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
      wlp.type = windowType;
      // Flags and soft input mode are OR-ed in, so bits copied from the view's own WindowManager
      // params are kept.
      wlp.flags |= windowFlags;
      wlp.softInputMode |= softInputMode;
      wlp.format = PixelFormat.TRANSPARENT;

      try {
         getOverlayWindowManager().addView(overlayView, wlp);
      }
      catch (final SecurityException e)
	   {
         // The flag is reverted so that a later showOverlay can try adding the window again.
         overlayShown = false;
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("GENERAL", 1, "Overlay :addView:Permission Denied ", e);
      }
      catch (final Exception e)
	   {
         overlayShown = false;
         if (Logger2.loggingEnabled) Logger2.logWithThrowable("GENERAL", 1, "Overlay :addView:Exception ", e);
      }
   }

   /**
    * Depth-first: the listener is set on the view itself and, for a ViewGroup, on each descendant.
    * A null view is ignored.
    */
   public static void setKeyListenerRecursive(final View view, final View.OnKeyListener listener) {
      if (view == null) return;

	  if (!(view instanceof ViewGroup))
	   {
		   view.setOnKeyListener(listener);
		   return;
	   }

       view.setOnKeyListener(listener);
	   final ViewGroup group;
       group = (ViewGroup) view;
       int i = 0;
       do {
	       if (i >= group.getChildCount()) return;
           setKeyListenerRecursive(group.getChildAt(i), listener);
	        ++i;
	   }	while (true);
   }

   /**
    * Gives the application theme to the super constructor, which runs before any field is set. If
    * the package lookup throws, it falls back to android.R.style.Theme.
    */
   private static int resolveAppTheme(
    final Context context) {
      ApplicationInfo applicationInfo = null;
      try {
        applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
      } catch (final Exception ignored) {
        return android.R.style.Theme;
      }
      return applicationInfo.theme;
   }

   public BaseOverlayActivity(final Context context) {
      this(context, false);
   }

   /**
    * Registers for configuration and low-memory callbacks. onDestroy unregisters them, so an
    * override should call through to keep the two matched.
    */
   protected void onCreate(final Bundle savedInstanceState) {
      registerComponentCallbacks(this);
   }

   protected void onPostCreate() {
   }

   protected void onPreCreate() {
   }

   public boolean isOverlayShown() {
      return overlayShown;
   }

   public View findOverlayViewById(
   final int id
     ) {
      // Returns null until a view has been set, and again after a dismiss clears it.
      return overlayView == null ? null : overlayView.findViewById(id);
   }

   /** The overlay's views as the overlay screens look them up. */
   public View findViewById(final int id) {
      return findOverlayViewById(id);
   }

   public WindowManager getOverlayWindowManager() {
      return (WindowManager)getSystemService(Context.WINDOW_SERVICE);
   }

   /**
    * Inflates against a throwaway FrameLayout without attaching, so the root keeps the layout
    * params that addOverlay later converts.
    */
   public void setOverlayLayout(final int layoutId) {
      setOverlayView(((LayoutInflater)getSystemService(
      Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, new FrameLayout(this), false));
   }

   /**
    * While the overlay is shown, the old window is removed and the new view is added in its place.
    * Otherwise only the field changes, and the view appears on the next add.
    */
   public void setOverlayView(
    final View oview
     ) {
      setKeyListenerRecursive(overlayView, keyListener);
      if (overlayShown)
	   {
         removeOverlay();
         overlayView = oview;
         addOverlay();
      } else
	   {
         overlayView = oview;
      }

      setKeyListenerRecursive(overlayView, keyListener);
   }

   public BaseOverlayActivity(final Context context, final int softInputMode) {
      this(context, false);
      // This mode is OR-ed into the window's softInputMode each time the overlay is added.
      this.softInputMode = softInputMode;
   }

   public BaseOverlayActivity(final Context context, final boolean immediate) {
      // FLAG_NOT_TOUCH_MODAL lets touches outside the overlay's bounds go to the windows behind
      // it.
      this(context, overlayWindowType, WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, immediate);
   }

   public BaseOverlayActivity(
   final Context context,
   final int windowType,
   final int windowFlags,
   final boolean immediate
     ) {
      super(context, resolveAppTheme(context));
      this.windowType = windowType;
      this.windowFlags = windowFlags;
      requestCode = -1;
      handler = new Handler(context.getMainLooper());
      keyListener = new KeyListenerAdapter(this);
      // With immediate set, onCreate and the other hooks run inside this constructor on the
      // calling thread, before a subclass constructor body has run. Posting delays them until the
      // subclass is fully built.
      if (immediate)
	   {
		  (new CreateRunnable(this)).run();
         return;
      }

      handler.post(new CreateRunnable(this));
   }

   protected void onStart() {
   }

   @Override
   public void onConfigurationChanged(
    final Configuration newConfig
     ) {
   }

   @Override
   public void onLowMemory() {
   }

   protected void onActivityResult(
   final int requestCode,
   final int resultCode,
   final Intent data
     ) {
   }

   @Override
   @Deprecated
   public void startActivity(
    final Intent intent
     ) {
      super.startActivity(intent);
   }

   protected void onResume() {
   }

   @Override
   public boolean onKeyDown(
    final int keyCode, final KeyEvent event
     ) {
	   // Only the back key is consumed. Targets at ECLAIR or above start tracking here, so onKeyUp
	   // can finish the press; older targets dismiss on key down.
	   if (keyCode != KeyEvent.KEYCODE_BACK) return false;

	   if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.ECLAIR)
	   {
		   event.startTracking();
		}
		else
		{
		  handleBack();
	   }

		  return true;
   }

   @Override
   public boolean onKeyLongPress(
   final int keyCode, final  KeyEvent event
     ) {
      return false;
   }

   @Override
   public boolean onKeyMultiple(
   final int keyCode,
   final int count,
    final KeyEvent event
     ) {
      return false;
   }

   @Override
   public boolean onKeyUp(
    final  int keyCode, final KeyEvent event
     ) {
	   // Dismisses only for a back release that was tracked from onKeyDown and not cancelled, such
	   // as a release after a long press that was turned into a cancel.
	   if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled())
	   {
         handleBack();
         return true;
      }
      return false;
   }

   protected void onDestroy() {
      unregisterComponentCallbacks(this);
   }

   /**
    * These static accessors give the nested runnables access to private state.
    */
   static Intent getIntent(
    final BaseOverlayActivity activity
     ) {
      return activity.intent;
   }

   static BaseOverlayActivity getParent(
    final BaseOverlayActivity activity
     ) {
      return activity.parent;
   }

   static int getRequestCode(
    final BaseOverlayActivity activity
     ) {
      return activity.requestCode;
   }

   static int getResultCode(
    final BaseOverlayActivity activity
     ) {
      return activity.resultCode;
   }

   static void setOverlayViewField(
    final BaseOverlayActivity activity,
    final View view
     ) {
      activity.overlayView = view;
   }

   static void callAddOverlay(final BaseOverlayActivity activity) {
	activity.addOverlay();
   }

   static void callRemoveOverlay(final BaseOverlayActivity activity) {
      activity.removeOverlay();
   }

   static void setCreated(
    final BaseOverlayActivity activity, final boolean created
     ) {
      activity.created = created;
   }

   /** True once a dismiss pass has begun; the overlays read it as finishing and ignore taps then. */
   public boolean isCreated() {
      return created;
   }

   public void hideOverlay() {
      // Removes the window only; the view and lifecycle are kept, and showOverlay adds the window
      // back.
      handler.post(new HideOverlayRunnable(this));
   }

   public final void postOnHandler(
    final Runnable runnable
     ) {
      handler.post(runnable);
   }

   public void showOverlay() {
      handler.post(new ShowOverlayRunnable(this));
   }

   public void handleBack() {
	  dismissInternal();
   }

   public void dismiss() {
      dismissInternal();
   }
   
   public void dismissInternal()
	{
      // Both handleBack and dismiss arrive here; the work runs later on the main thread, not
      // inside this call.
      handler.post(new DismissRunnable(this));
   }

   static {
	  // TYPE_APPLICATION_OVERLAY from Android O on, TYPE_SYSTEM_ERROR before
	  overlayWindowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 2038 : 2010;
   }

   private static final class CreateRunnable implements Runnable {
	@Override
	public void run()
	 {
	// Runs onCreate, the pre and post hooks, onStart and onResume, then shows the window, in that order.
	activity.onCreate(new Bundle());
    activity.onPreCreate();
    activity.onPostCreate();
    activity.onStart();
    activity.onResume();
      // The window is added only after onResume, so anything the hooks set up is in place when it
      // appears.
      callAddOverlay(activity);
   }

   private BaseOverlayActivity activity;

	private CreateRunnable(
	final BaseOverlayActivity activity
	)  {
	 this.activity = activity;
	}
	}

	private static final class DismissRunnable implements Runnable {
	@Override
	public void run()
	 {
	 BaseOverlayActivity parentActivity;
	 // The flag is set before anything is torn down, so taps that arrive during teardown see it.
	 setCreated(activity, true);
	 callRemoveOverlay(activity);
    activity.onDestroy();
    // Clearing the view means a later showOverlay adds nothing, and findViewById returns null.
    setOverlayViewField(activity, null);
	// The parent is told last, after this overlay's window is gone and onDestroy has run.
	if (getParent(activity) != null) {
	 parentActivity = getParent(activity);
    parentActivity.onActivityResult(getRequestCode(activity), getResultCode(activity), getIntent(activity));
   }
   }

   private BaseOverlayActivity activity;

	private DismissRunnable(
	final BaseOverlayActivity activity
	)  {
	 this.activity = activity;
	}
	}

	private static final class ShowOverlayRunnable implements Runnable {
	@Override
	public void run() {
	callAddOverlay(activity);
   }

   private BaseOverlayActivity activity;

	private ShowOverlayRunnable(
	final BaseOverlayActivity activity
	)  {
	 this.activity = activity;
	}
	}

	private static final class HideOverlayRunnable implements Runnable {
	@Override
	public void run() {
	callRemoveOverlay(activity);
   }

   private BaseOverlayActivity activity;

	private HideOverlayRunnable(
	final BaseOverlayActivity activity
	)  {
	 this.activity = activity;
	}
	}

	/**
	 * Turns View key callbacks into KeyEvent.dispatch calls, using a DispatcherState of its own;
	 * that state is what makes startTracking and isTracking work across key down and key up.
	 */
	private static class KeyListenerAdapter implements View.OnKeyListener { 
   private KeyEvent.DispatcherState dispatcherState;
   private KeyEvent.Callback callback;

	public KeyListenerAdapter(
	 KeyEvent.Callback callback)  {
	 this.callback = callback;
	 dispatcherState = new KeyEvent.DispatcherState();
	}

	@Override
	public boolean onKey(
    View v, int keyCode, KeyEvent event
     ) {
	event.dispatch(callback, dispatcherState, callback);
	// Returning false leaves the event unconsumed, so the view's own key handling still runs.
	return false;
   }
   }

}
