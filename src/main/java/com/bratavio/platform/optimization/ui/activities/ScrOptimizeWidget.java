/*
 * Runs a one-shot memory optimization when the user taps a home-screen widget, showing a small
 * animated overlay over the widget and then a freed-memory result before closing. onCreate either
 * answers a widget-configuration request at once or, after activation, licence and
 * recent-optimization checks, starts OptimizeTask on its own thread and OptimizeScreen on the UI
 * thread. OptimizeTask measures free memory before and after Optimizer.killApps, pads the run to
 * at least three seconds and reports the kilobytes freed. A ten-second timeout can report first,
 * and resultPosted lets only the first report reach onOptimizationComplete, which stores freedKb
 * and has OptimizeScreen show it, then fade out and finish.
 */
package com.bratavio.platform.optimization.ui.activities;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.bratavio.mdrs.AdConfig;
import com.bratavio.mdrs.ActivationInfo;
import com.bratavio.core.Logger2;
import com.bratavio.mdrs.FeatureGate;
import com.bratavio.mdrs.Analytics;
import com.bratavio.mdrs.MemoryInfo;
import com.bratavio.mdrs.MemoryStatus;
import com.bratavio.mdrs.Optimizer;
import com.bratavio.mdrs.PermissionHelper;
import com.bratavio.mdrs.ResourceIds;
import com.bratavio.core.AppController;
import com.bratavio.platform.LicenseState;
import com.bratavio.platform.common.StringResources;
import com.bratavio.platform.utils.ToastUtils;

import java.util.concurrent.Executor;

/**
 * Every lifecycle hook below repeats overridePendingTransition(0, 0) so that opening and closing
 * this overlay never plays the default window transition.
 */
public final class ScrOptimizeWidget extends Activity {
	private OptimizeScreen optimizeScreen;
	private OptimizeTask optimizeTask;
	/**
	 * Kilobytes freed by the last run, written in onOptimizationComplete and read by
	 * OptimizeScreen both for the result text and for the event sent before closing.
	 */
	private int freedKb;
	/**
	 * Starts true and stays true until onStart; finishWithFade finishes without any animation
	 * while it is true, so an activity that is no longer visible just closes.
	 */
	private boolean paused = true;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(0, 0);
		// Configuration path taken when the widget host adds the widget: it does no optimization
		// and no layout, and returning the incoming extras with RESULT_OK hands back the widget id
		// the host sent.
		if (isConfigureAction()) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("OPTIMIZATION", 1, "ScrOptimizeWidget: Started for widget configuration");
			}
			Analytics.getInstance().trackEvent("Performance Monitor", "Functionality", getString(ResourceIds.string.analytics_opt_widget_added), null);

			updateWidget(getApplicationContext(), true, false);
			Intent passedIntent = new Intent();
			passedIntent.putExtras(getIntent().getExtras());
			setResult(RESULT_OK, passedIntent);
			finish();
		} else {
			Analytics.getInstance().trackEvent("Performance Monitor", "Functionality", getString(ResourceIds.string.analytics_opt_widget_activity), null);
			// Each failed check finishes before setContentView, so a refused launch never shows
			// the overlay; the checks themselves supply any toast or settings screen.
			if (!checkPrerequisites()) {
				finish();
				return;
			}
			if (isAlreadyOptimized()) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("OPTIMIZATION", 1, "ScrOptimizeWidget: Already optimized");
				}
				finish();
				return;
			}
			// The order matters: setContentView must come before OptimizeScreen.start, which looks
			// up its views. Assigning optimizeScreen after the task starts is still in time,
			// because onPostExecute and the timeout's post run on the main thread only after
			// onCreate returns, and doInBackground takes at least three seconds.
			prepareOptimizer();
			setContentView(ResourceIds.layout.scr_opt_widget_activity);
			optimizeTask = new OptimizeTask();
			// A fresh thread per task keeps this run from waiting behind other AsyncTasks on the
			// shared serial executor.
			optimizeTask.executeOnExecutor(new ScrOptimizeWidget.ThreadPerTaskExecutor());
			optimizeScreen = new OptimizeScreen();
			optimizeScreen.start();
		}
	}

	protected void onStart() {
		super.onStart();
		overridePendingTransition(0, 0);
		paused = false;
	}

	protected void onStop() {
		super.onStop();
		paused = true;
		overridePendingTransition(0, 0);
	}

	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, 0);
	}

	protected void onDestroy() {
		super.onDestroy();
		overridePendingTransition(0, 0);
		// cancel(true) interrupts the background thread. doInBackground then returns 0 at its
		// isCancelled check, AsyncTask skips onPostExecute for a cancelled task, and the timeout
		// path checks isCancelled as well, so no result reaches a destroyed activity.
		if (optimizeTask != null)
			optimizeTask.cancel(true);
	}

	/**
	 * Runs on the main thread, at most once per task, because onOptimizationDone guards it with
	 * resultPosted.
	 */
	private void onOptimizationComplete(int freedKb) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("OPTIMIZATION", 1, "onOptimizationComplete");
		}
		this.freedKb = freedKb;
		optimizeScreen.showFreedResult();
	}

	private boolean isConfigureAction() {
		String action = getIntent().getAction();
		return action != null && AppWidgetManager.ACTION_APPWIDGET_CONFIGURE.equals(action);
	}

	/**
	 * Returns false in two cases. If activation info is missing, not activated or expired, it
	 * opens the activation screen. In the restricted licence state, if the feature gate refuses
	 * feature 14, it shows the unavailable message when one is set. A null feature gate lets the
	 * launch through.
	 */
	private boolean checkPrerequisites() {
		ActivationInfo info = AppController.getInstance().getActivationInfo();
		if (info == null || !info.isActivated() || info.isExpired()) {
			openPermissionSettings();
			return false;
		}
		if (LicenseState.isRestricted()) {
			FeatureGate feature = AppController.getInstance().getFeatureGate();
			if (feature != null && !feature.isFeatureAllowed(14)) {
				String message = AdConfig.getUnavailableMessage();
				if (!TextUtils.isEmpty(message))
					ToastUtils.showToast(message, 0);
				return false;
			}
		}
		return true;
	}

	private void openPermissionSettings() {
		Intent settings = ToastUtils.getActivationIntent(this);
		if (settings != null)
			startActivity(settings);
	}

	/**
	 * Looks up the platform dimension by name; getIdentifier returns 0 when the name is unknown,
	 * and the method then returns 0 so positioning simply skips that offset.
	 */
	private static int getStatusBarHeight(Context context) {
		Resources res = context.getResources();
		int resId = res.getIdentifier("status_bar_height", "dimen", "android");
		if (resId > 0)
			return res.getDimensionPixelSize(resId);
		else
			return 0;
	}

	/**
	 * Asks the launcher, by its install-shortcut broadcast, for an icon that opens this activity.
	 * The target uses ACTION_VIEW, so a tap on the shortcut takes the optimization path rather
	 * than the configuration path; "duplicate" allows more than one such icon.
	 */
	public static void addWidgetShortcut(Context context) {
		Intent shortcutIntent = new Intent(context, ScrOptimizeWidget.class);
		shortcutIntent.setAction(Intent.ACTION_VIEW);

		Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(ResourceIds.string.lbl_optwidgets_shortcut));
		intent.putExtra("duplicate", true);
		context.sendBroadcast(intent);
	}

	private static boolean isAlreadyOptimized() {
		return checkOptimizedState(true);
	}

	/**
	 * True when Optimizer reports a recent run. With displayToast it also tells the user, using
	 * the overlay toast only when the app holds the system-alert-window permission and a plain
	 * toast otherwise.
	 */
	private static boolean checkOptimizedState(boolean displayToast) {

		if (Optimizer.isRecentlyOptimized()) {
			if (displayToast) {
				if (!PermissionHelper.hasPermission("android.permission.SYSTEM_ALERT_WINDOW")) {
					ToastUtils.showToast(ResourceIds.string.phone_lbl_optimizewidgets_already_optimized, 0);
				} else {

					ToastUtils.showOverlayToast(ResourceIds.string.phone_lbl_optimizewidgets_already_optimized, 0);
				}
			}
			return true;
		}
		return false;
	}

	private static void prepareOptimizer() {
		{
			Optimizer.prepare();
		}
	}

	public static void updateWidget(Context context, boolean addShortcut, boolean checkOptimizationState) {
		return;
	}

	/**
	 * Owns the overlay's views and animations. start must run after setContentView, and
	 * showFreedResult needs the handler that start creates.
	 */
	private final class OptimizeScreen {
		private TextView statusText;
		private View fanView;
		private View backgroundView;
		private View contentView;
		private Animation scaleInAnimation;
		private AnimationSet fanRotation;
		private Handler handler;
		private AlphaAnimation fadeInAnimation;
		private boolean closing = false;
		private View optimizingViews;

		public void start() {
			contentView = findViewById(ResourceIds.id.vgContent);
			fanView = findViewById(ResourceIds.id.imgOptimizingFan);
			backgroundView = findViewById(ResourceIds.id.imgBackground);
			statusText = (TextView) findViewById(ResourceIds.id.tvStatus);
			optimizingViews = findViewById(ResourceIds.id.vgOptimizingViews);
			handler = new Handler();
			LinearInterpolator linearInterpolator = new LinearInterpolator();
			fadeInAnimation = new AlphaAnimation(1.0f, 0.0f);
			fadeInAnimation.setDuration(700);
			fadeInAnimation.setInterpolator(linearInterpolator);
			scaleInAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
			        Animation.RELATIVE_TO_SELF, 0.5f);
			scaleInAnimation.setDuration(400);
			scaleInAnimation.setInterpolator(new OvershootInterpolator(2.2f));
			// The one-time pre-draw hook starts the entrance animations only after layout,
			// including the layout params set by positionWidget below. It removes itself first so
			// that later frames do not restart them, and returning true lets the frame draw.
			contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					contentView.getViewTreeObserver().removeOnPreDrawListener(this);
					animateContentIn();
					startFanRotation();
					return true;
				}
			});
			positionWidget();
		}

		void startFanRotation() {

			AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(0.6f);
			// Spins the fan from 0 to 7000 degrees over 20 s (0.35 degrees per ms on average),
			// starting after 400 ms and repeating forever. Pivot type 1 is RELATIVE_TO_SELF, and
			// the accelerating curve restarts on each repeat.
			RotateAnimation rotateAnimationBack = new RotateAnimation(0f, 7000f, 1, 0.498375f, 1, 0.57870835f);
			rotateAnimationBack.setRepeatCount(Animation.INFINITE);
			rotateAnimationBack.setDuration(20000);
			rotateAnimationBack.setStartOffset(400);
			rotateAnimationBack.setInterpolator(accelerateInterpolator);
			fanRotation = new AnimationSet(false);
			fanRotation.addAnimation(rotateAnimationBack);
			fanView.startAnimation(fanRotation);
		}

		void animateContentIn() {

			OvershootInterpolator overshootInterpolator = new OvershootInterpolator(3.3f);
			// Content grows from 75% to full size about its centre in 300 ms, overshooting before
			// settling.
			ScaleAnimation scaleAnimation = new ScaleAnimation(0.75f, 1.0f, 0.75f, 1.0f, Animation.RELATIVE_TO_SELF,
			        0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			scaleAnimation.setDuration(300);
			scaleAnimation.setInterpolator(overshootInterpolator);
			contentView.startAnimation(scaleAnimation);
			AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
			alphaAnimation.setDuration(1500);
		}

		/**
		 * Called on the main thread with freedKb already set. It shows the formatted result, and
		 * 2500 ms later it sends the result event, which goes out even if the activity is already
		 * finishing, and then fades out unless finishing has begun.
		 */
		public void showFreedResult() {

			statusText
			        .setText(String.format(StringResources.getString(ResourceIds.string.lbl_optwidgets_freed), freedKb));
			showStatusText();
			handler.postDelayed(new Runnable() {
				public void run() {

					AppController.getInstance().sendEvent(45, Integer.valueOf(freedKb), 96);
					if (isFinishing())
						return;
					finishWithFade();
				}
			}, 2500);
		}

		private void hideOptimizingViews() {

			optimizingViews.setVisibility(View.GONE);
		}

		private void showStatusText() {

			// Once closing has started, the result text is not animated back in over the fade-out.
			if (closing)
				return;
			statusText.startAnimation(scaleInAnimation);
			statusText.setVisibility(View.VISIBLE);
		}

		/**
		 * Sets closing first so that a late showStatusText call does nothing.
		 */
		void finishWithFade() {
			closing = true;
			// A stopped activity has no visible window to animate, so it finishes at once.
			if (paused) {
				finish();
				return;
			}
			hideOptimizingViews();
			LinearInterpolator linearInterpolator = new LinearInterpolator();
			AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
			fadeOutAnimation.setDuration(700);
			fadeOutAnimation.setInterpolator(linearInterpolator);
			// The activity finishes only when the fade ends, and the transition is suppressed
			// again on that finish.
			fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationEnd(Animation animation) {
					finish();
					overridePendingTransition(0, 0);
				}

				public void onAnimationRepeat(Animation animation) {
				}

				public void onAnimationStart(Animation animation) {
				}
			});
			statusText.startAnimation(fadeOutAnimation);
			statusText.setVisibility(View.GONE);
		}

		// Device-specific vertical position of the widget on the home screen
		private int computeWidgetY(Rect sourceBounds) {
			String manufacturer = Build.MANUFACTURER;
			String device = Build.DEVICE;
			// By default the widget's reference line is 32 dp below the top of its bounds; at
			// density 2.0 and bounds top 400 that gives 464 px. The device cases below use raw
			// pixel offsets instead, and a last manufacturer match uses the centre minus 7 dp.
			int componentHeight = sourceBounds.top + (int) (32 * getResources().getDisplayMetrics().density);
			if ("LT22i".equals(device)) {
				componentHeight = sourceBounds.centerY() - 14;
			} else if ("GT-S5360".equals(device)) {
				componentHeight = sourceBounds.top + 21;
			} else if ("A116".equals(device)) {
				componentHeight = sourceBounds.top + 60;
			} else if ("XT530".equals(device)) {

				componentHeight = sourceBounds.top + 29;
			} else if ("hammerhead".equals(device)) {
				componentHeight = sourceBounds.top + 117;
			} else if ("T31".equals(device)) {

				componentHeight = sourceBounds.top + 45;
			} else if ("GT-S6802".equals(device)) {
				componentHeight = sourceBounds.top + 28;
			} else if ("ace".equalsIgnoreCase(device)) {
				componentHeight = sourceBounds.top + 50;
			} else if ("C5302".equalsIgnoreCase(device)) {
				componentHeight = sourceBounds.top + 87;
			} else if ("msm8625".equalsIgnoreCase(device)) {
				componentHeight = sourceBounds.top + 36;
			} else if ("ST21i2".equals(device)) {
				componentHeight = sourceBounds.top + 29;
			} else if ("Sony".equalsIgnoreCase(manufacturer)) {
				componentHeight = sourceBounds.centerY() - (int) (7 * getResources().getDisplayMetrics().density);
			}
			return componentHeight;
		}

		/**
		 * Runs only when the launch intent carries source bounds, which the launcher supplies when
		 * a widget is tapped. Without them the content keeps its layout position.
		 */
		private void positionWidget() {
			Rect sourceBounds = getIntent().getSourceBounds();
			if (sourceBounds != null) {
				Window window = getWindow();
				WindowManager.LayoutParams params = window.getAttributes();
				int statusBarHeight = getStatusBarHeight(getApplicationContext());
				int componentHeight = computeWidgetY(sourceBounds);
				// Despite its name, this is half of the widget size. For a 200 px widget centred
				// at x = 540 it is 100, which gives componentX = 440.
				int componentWidth = (int) getResources().getDimension(ResourceIds.dimen.dimen_optimize_widget_size) / 2;
				int componentX = sourceBounds.centerX() - componentWidth;
				// The window is made full-screen from the top-left corner so that the content can
				// be placed at absolute coordinates inside it.
				params.gravity = Gravity.TOP | Gravity.LEFT;
				params.x = 0;
				params.y = 0;
				params.width = WindowManager.LayoutParams.MATCH_PARENT;
				params.height = WindowManager.LayoutParams.MATCH_PARENT;
				window.setAttributes(params);
				// Subtracting half the size centres the content on the computed y. Subtracting the
				// status bar height moves the screen-based bounds into the window area below the
				// bar. For example, 464 - 100 - 48 gives y = 316.
				AbsoluteLayout.LayoutParams absoluteLayoutParams = new AbsoluteLayout.LayoutParams(
				        getResources().getDimensionPixelSize(ResourceIds.dimen.dimen_optimize_widget_size),
				        getResources().getDimensionPixelSize(ResourceIds.dimen.dimen_optimize_widget_size),
				        componentX, componentHeight - componentWidth - statusBarHeight);
				contentView.setLayoutParams(absoluteLayoutParams);
			}
		}
	}

	/**
	 * Starts a new thread for every runnable, with no pooling or queueing.
	 */
	private class ThreadPerTaskExecutor implements Executor {
		@Override
		public void execute(Runnable runnable) {
			new Thread(runnable).start();
		}
	}

	private final class OptimizeTask extends AsyncTask<Void, Void, Integer> {
		/**
		 * Set only in onOptimizationDone on the main thread, so whichever of onPostExecute and the
		 * timeout runs first is the only one reported.
		 */
		private boolean resultPosted;
		Handler handler;
		long startTime;
		/**
		 * Stays 0 until doInBackground measures it; onTimeout takes 0 to mean no measurement was
		 * made and reports nothing freed.
		 */
		long memoryBefore = 0;

		@Override
		protected void onPreExecute() {
			// Created in onPreExecute, which runs on the main thread, so the timeout thread's
			// posts land on the UI thread.
			handler = new Handler();
			resultPosted = false;
			scheduleTimeout();
		}

		protected Integer doInBackground(Void... params) {
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("OPTIMIZATION", Log.DEBUG,
				        "ScrOptimizeWidget: doInBackground");
			}
			MemoryStatus memoryStatusBefore = MemoryInfo.getMemoryStatus(AppController.getAppContext());
			startTime = System.currentTimeMillis();
			memoryBefore = memoryStatusBefore.freeMemory;
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("OPTIMIZATION", Log.DEBUG,
				        "ScrOptimizeWidget: doInBackground : Free memory before optimization = "
				                + memoryStatusBefore.freeMemory);
			}
			Optimizer.killApps(AppController.getAppContext(), false, true);

			if (Logger2.loggingEnabled) {
				Logger2.logMessage("OPTIMIZATION", Log.DEBUG,
				        "ScrOptimizeWidget: doInBackground : killApps() returned");
			}

			// A cancelled run returns 0 without measuring again; AsyncTask discards that result
			// instead of passing it to onPostExecute.
			if (isCancelled()) {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("OPTIMIZATION", Log.DEBUG,
					        "ScrOptimizeWidget: doInBackground : Cancelled optimization task");
				}
				return 0;
			}
			MemoryStatus memoryStatusAfter = MemoryInfo.getMemoryStatus(AppController.getAppContext());
			long time = System.currentTimeMillis();
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("OPTIMIZATION", Log.DEBUG,
				        "ScrOptimizeWidget: doInBackground : Free memory after optimization = "
				                + memoryStatusAfter.freeMemory);
			}
			// A drop in free memory counts as nothing freed. A delta of 20971520 gives 20480.
			long delta = Math.max(0L, memoryStatusAfter.freeMemory - memoryBefore);
			int freed = (int) (((delta) / 1024l));
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("OPTIMIZATION", Log.DEBUG,
				        "ScrOptimizeWidget: doInBackground : Optimization = " + delta);
			}
			time -= startTime;
			if (Logger2.loggingEnabled) {
				Logger2.logMessage("OPTIMIZATION", Log.DEBUG,
				        "ScrOptimizeWidget: doInBackground : Time consumed in optimization = " + time);
			}
			// Pads short runs to 3 s so that the fan animation is seen. A run that took 1200 ms
			// sleeps another 1800 ms, and one over 3 s returns at once.
			if (time < 3000)
				SystemClock.sleep(3000 - time);
			return freed;
		}

		/**
		 * The timeout thread runs alongside the task and is never stopped, so it always wakes
		 * after 10 s; onTimeout's isCancelled and resultPosted checks make a late wake-up do
		 * nothing.
		 */
		private void scheduleTimeout() {
			final Thread timeoutThread = new Thread() {
				public void run() {
					SystemClock.sleep(10000);
					OptimizeTask.this.onTimeout();
				}
			};
			timeoutThread.start();
		}

		void onTimeout() {
			if (isCancelled())
				return;
			// The timeout reports only if no result has been posted yet, measuring free memory
			// again so that a slow killApps still yields a figure.
			if (!resultPosted) {
				MemoryStatus memoryStatusAfter = MemoryInfo.getMemoryStatus(AppController.getAppContext());
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("OPTIMIZATION",
					        Log.DEBUG,
					        "ScrOptimizeWidget: onTimeout : Free memory after optimization2 = "
					                + memoryStatusAfter.freeMemory);
				}
				long delta = 0;
				if (memoryBefore != 0) {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("OPTIMIZATION", Log.DEBUG,
						        "ScrOptimizeWidget: onTimeout : Free memory before is calculated");
					}
					delta = Math.max(0L, memoryStatusAfter.freeMemory - memoryBefore);
				} else {
					if (Logger2.loggingEnabled) {
						Logger2.logMessage("OPTIMIZATION", Log.DEBUG,
						        "ScrOptimizeWidget: onTimeout : Free memory before is NOT calculated. Optimization=0");
					}
				}
				// A 5242880-byte gain gives 5120 KB; a drop or an unmeasured start gives 0.
				final int freedKb = (int) (((delta) / 1024l));
				// Delivery moves to the main thread, and cancellation is checked again there
				// because the activity may be destroyed between this post and its run.
				handler.post(new Runnable() {
					public void run() {
						if (isCancelled()) {
							if (Logger2.loggingEnabled) {
								Logger2.logMessage("OPTIMIZATION", Log.DEBUG,
								        "ScrOptimizeWidget: onTimeout : Cancelled optimization task3");
							}
							return;
						}
						onOptimizationDone(freedKb);
					}
				});
			} else {
				if (Logger2.loggingEnabled) {
					Logger2.logMessage("OPTIMIZATION", Log.DEBUG,
					        "ScrOptimizeWidget: onTimeout : onPostExecute already called");
				}
			}
		}

		/**
		 * Runs on the main thread with the padded result, unless the timeout already reported.
		 */
		protected void onPostExecute(Integer result) {
			onOptimizationDone(result);
		}

		protected void onOptimizationDone(Integer result) {
			// The first report wins. If the timeout posts at 10 s, a later onPostExecute is
			// ignored, and the reverse also holds, so the result is never shown twice.
			if (!resultPosted) {
				resultPosted = true;
				onOptimizationComplete(result.intValue());
			}
		}
	}
}
