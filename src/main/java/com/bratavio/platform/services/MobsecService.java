/*
 * Runs a long-lived service whose running instance can be reached through getInstance and which
 * reacts to application events. onCreate records the instance, clears the main notifications and
 * initializes SecurityAdviser. onDestroy clears the instance, drops the foreground notification
 * and removes its notifier registration. Event 50 for this app's own package schedules run on the
 * main-thread handler, a configuration change broadcasts a main notification update, and removing
 * the task from recents launches ScrDummyTask.
 */
package com.bratavio.platform.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.bratavio.core.AppController;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.mdrs.SecurityAdviser;
import com.bratavio.core.EventListener3;
import com.bratavio.core.Logger2;
import com.bratavio.core.PackageChangeEvent;
import com.bratavio.core.StatusResult2;
import com.bratavio.platform.ui.ScrDummyTask;

public class MobsecService extends Service implements Runnable, EventListener3
{
   /**
    * Set in onCreate and reset in onDestroy, so it is null whenever the service is not running.
    */
   private static MobsecService instance = null;

   /**
    * Bound to the main looper, so the delayed run executes on the main thread.
    */
   private final Handler handler = new Handler(Looper.getMainLooper());

    public synchronized static MobsecService getInstance()
    {
       return instance;
    }
    
   /**
    * START_STICKY asks the system to recreate the service after it is killed; the intent and both
    * ints are ignored.
    */
   public int onStartCommand(Intent arg0, int arg1, int arg2) {
      return START_STICKY;
   }
   
   private void onApplicationModified(PackageChangeEvent packageChangeEvent)
   {
       if (Logger2.loggingEnabled)
           Logger2.logMessage("MOBSEC_SERVICE", 1, "application modified: "+packageChangeEvent.getPackageName());
       // Only changes to this app's own package schedule work.
       if(packageChangeEvent.getPackageName().equals(AppController.getInstance().getContext().getPackageName()))
       {
           // Removing before posting collapses bursts: events 100 ms apart lead to a single run,
           // 333 ms after the last one.
           handler.removeCallbacks(MobsecService.this);
           handler.postDelayed(MobsecService.this, 333);
       }
   }
   
   /**
    * app changed display/locale/layout/orientation
    */
   public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Sends type 10 with a StatusResult2 built from 3, plus 56, to the AppController listeners;
    // the values are passed as they are.
    StatusResult2 mainNotificationUpdate = new StatusResult2(3);
    AppController.getInstance().notifyListeners(10, mainNotificationUpdate, 56);
   }

   public void onCreate() {
       instance = MobsecService.this;
       initializeSecurityModule();
       noOpInit();
       // The security adviser's daily checks (job 602), which the GCM task service's
       // onInitializeTasks schedules where the job scheduler is missing.
       SecurityAdviser.initialize();
   }

   public void onDestroy()
   {
       instance = null;
       stopForeground(true);
       releaseCallbacks();
   }

   @SuppressLint("NewApi")
   public void onTaskRemoved(Intent rootIntent)
   {
       super.onTaskRemoved(rootIntent);
       Intent schedulerIntent = new Intent(this, ScrDummyTask.class);
       // A service has no activity task, so FLAG_ACTIVITY_NEW_TASK is required to start
       // ScrDummyTask from here.
       schedulerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       MobsecService.this.startActivity(schedulerIntent);
   }

   private void noOpInit() {
   }

   private void releaseCallbacks()
   {
       AppController.getInstance().removeNotifier(17, this, 0);
   }

   public int onEvent(int notificationType, Object notificationData)
   {
       // Returns 2 after handling type 50 and 3 for every other type. Type 50 data must be a
       // PackageChangeEvent, or the cast throws.
       switch(notificationType)
       {
       case 50:
           onApplicationModified((PackageChangeEvent) notificationData);
           return 2;
       default:
           return 3;
       }
   }
   
   public void initializeSecurityModule()
   {
        NotificationHelper.getInstance().clearMainNotifications(getBaseContext());
   }
   
   public void run()
   {
   }

   @Override
   public IBinder onBind(Intent intent) {
      // Returning null means bind requests get no interface.
      return null;
   }
}
