/*
 * Schedules and cancels the news job with id 351 through JobSchedulerHelper. startTimer builds the
 * task with the chosen interval, schedules it and returns the interval it used. stopTimer builds a
 * task with the same id and component and cancels it. The service component targeted depends on
 * FeatureGate.isEnabled at the moment of each call.
 */
package com.bratavio.core;

import android.content.ComponentName;

import com.bratavio.platform.news.services.NewsGCMTaskService;
import com.bratavio.platform.news.services.NewsJobService;

public class NewsTimer {

    /**
     * startTime is only used in the log message; the cancelled task is identified by id 351 and
     * the component.
     */
    public static void stopTimer(long startTime) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS", 1, "News stop timer " + startTime);
        }
        ScheduledTask task = new ScheduledTask(351, getComponentName());
        JobSchedulerHelper.cancelJob(AppController.getAppContext(), task);
    }

    /**
     * The FeatureGate.isEnabled choice must be the same at start and at stop, or the two calls
     * target different components.
     */
    private static ComponentName getComponentName() {
        if (FeatureGate.isEnabled()) {
            return new ComponentName(AppController.getAppContext(), NewsJobService.class);
        } else {
            return new ComponentName(AppController.getAppContext(), NewsGCMTaskService.class);
        }
    }

    public static long startTimer(long timeout) {
        // A zero or negative timeout falls back to NewsConfig.NEWS_TIMEOUT_MILLIS, so
        // startTimer(0) schedules and returns that default, while startTimer(60000) uses and
        // returns 60000.
        long intervalMillis = (timeout <= 0) ? NewsConfig.NEWS_TIMEOUT_MILLIS : timeout;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS", 1, "News start timer " + intervalMillis);
        }
        ScheduledTask task = new ScheduledTask(351, getComponentName());
        task.setInterval(intervalMillis);
        task.setActive(true);
        task.setRank(JobSchedulerHelper.SCHEDULER_ALARM);
        task.setEnabled(false);
        task.setFlagSet(false);
        JobSchedulerHelper.scheduleJob(AppController.getAppContext(), task);
        return intervalMillis;
    }
}
