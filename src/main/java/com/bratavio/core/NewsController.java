/*
 * Schedules, downloads and surfaces news items using static state shared by every caller. The id
 * of the active timer is kept in scheduledTime and its start time in lastTimestamp. A restart
 * stops the stored id before replacing both values. startNewsDownload restarts the timer after
 * each download attempt, or when no network is available. Shared-preference flags under the
 * "Mobsec" store record first-download, notification and visit state. License events and
 * notifyNews decide when news is fetched, shown or wiped, and initNews registers event listeners
 * before the first download attempt.
 */
package com.bratavio.core;
import com.bratavio.mdrs.NotificationHelper;

import com.bratavio.lib.network.QhNetworkUtils;
import android.app.job.JobParameters;
import android.os.Handler;
import android.os.Looper;

import com.bratavio.messenger.News;
import com.bratavio.platform.model.NewsArticleModel;
import com.bratavio.platform.news.services.NewsJobService;

import java.util.ArrayList;
import java.util.List;

public class NewsController {

    private static final String FACEBOOK = "facebook.com";
    private static final String TWITTER = "twitter.com";
    private static final String FACEBOOK2 = "facebook.";
    private static final String TWITTER2 = "twitter.";
    private static final String BLOGS2 = "blogs.";
    /**
     * Id returned by NewsTimer.startTimer for the active timer, and 0 after cancelNewsTimer; each
     * restart stops this id before storing the new one.
     */
    private static long scheduledTime = 0;
    /**
     * Wall-clock time of the last timer start, compared against the current time in
     * onSystemTimeChanged.
     */
    private static long lastTimestamp = 0;
    private static final String BLOGS = ".blogs.";
    /**
     * Set by getNewsArticles to the last model it builds; a call that finds no records leaves the
     * previous value in place.
     */
    private static NewsArticleModel lastArticle;

    /**
     * Calls restartTimer rather than only starting a timer, so the expired id is stopped before a
     * new one replaces it.
     */
    static void onTimerExpired() {
        restartTimer();
    }


    public static void showUpdateNotification() {
        // Does nothing when there is no latest news; otherwise the news message is substituted
        // into the formatted update text and shown as a single card.
        News news = getLatestNews();
        if (news != null) {
            String value = news.getMessage();
            MessengerCard messengerCard = new MessengerCard(ResourceUtils2.getString2(ResStrings.phone_title_news
            ), String.format(ResourceUtils2.getString2(ResStrings.phone_msg_news_update_available), value));
            NotificationHelper.getInstance().show2(AppController.getAppContext(), messengerCard);
        }
    }

    public static void startNewsDownload() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS", 3, "NewsController : startNewsDownload ");
        }
        // With a network, the first-download flag is cleared and the fetch runs; without one, only
        // the timer is restarted, so the attempt repeats after NEWS_TIMEOUT_MILLIS.
        if (QhNetworkUtils.isAnyNetworkAvailable(AppController.getAppContext())) {
            PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec",
                    "IS_FIRST_NEWS_DOWNLOAD", false);

            // Posting to the main looper makes the task start and the timer restart run on the
            // main thread, even when this method is called from the worker threads of
            // startDownloadAsync or runNewsJob.
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    new NewsHelper.NewsAsyncTask().execute();
                    // The timer restarts right after the task is started, not when the download
                    // ends.
                    onTimerExpired();
                }
            };
            handler.post(runnable);

        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("NEWS", 3, "NewsController : " +
                        "startNewsDownload : reset timer  ");
            }
            restartTimer();
        }
    }

    private static void copyAssetFiles() {
        NewsHelper.getInstance().copyAssetNewsFiles();
    }

    /**
     * Synchronized so that stopping the old id and storing the new id and timestamp happen as one
     * step for concurrent callers of this method.
     */
    private static synchronized void restartTimer() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS", 3, "NewsController : restart timer");
        }
        NewsTimer.stopTimer(scheduledTime);
        scheduledTime = NewsTimer.startTimer(NewsConfig.NEWS_TIMEOUT_MILLIS);
        lastTimestamp = System.currentTimeMillis();
    }


    /**
     * Marks news as shown once and resets the visited flag, so a newly shown item counts as not
     * yet visited.
     */
    private static void resetNewsFlags() {
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec",
                "NEWS_SHOWED_ONCE", true);
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec",
                "NEWS_VISITED_ONCE", false);

    }

    /**
     * This function sets news visited status
     */
    public static void setNewsVisited(boolean value) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS", 3, "NewsService : " +
                    "setIsNewsReadStatus ");
        }
        PreferenceStore.putBoolean2(AppController.getAppContext(),
                "Mobsec", "IS_NEWS_VISITED", value);


    }

    private static void clearNewsListFromMemory() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS", 3, "NewsService : " +
                    "clearNewsListFromMemory ");
        }
        // The same list instance is cleared in place and stored back, and a null list is stored
        // back as null; pending is cleared afterwards so no stale news stays flagged.
        ArrayList<TimestampedItem> newsStatusList = NewsListHolder.getInstance().
                getNewsStatusList();

        if (newsStatusList != null) {
            newsStatusList.clear();
        }
        NewsListHolder.getInstance().setNewsStatusList(newsStatusList);
        setNewsPending(false);
    }

    private static void setCopyPending(boolean status) {
        NewsHelper.checkingForFirstTime = status;
    }

    public static String getNewsPath(String value) {
        return NewsFile.joinPathWithSeparator(EnginePathProvider.getInternalFilesRoot(AppController.
                getAppContext()) , value);
    }

    /**
     * Stops the stored timer and zeroes its id, then unregisters the listener from notifier 69
     * only, leaving the notifier 6 registration from registerListeners in place; a removal failure
     * is logged, not thrown.
     */
    public static void cancelNewsTimer(final EventListener3 eventListener) {
        NewsTimer.stopTimer(scheduledTime);
        scheduledTime = 0;
        try {
            AppController.getInstance().removeNotifier(69, eventListener, 0);
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logWithThrowable("GENERAL", 5, " ", e);
            }
        }
    }

    public static void setOldVersionCode(int value) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS", 3, "NewsController : setOldVersionCode ");
        }
        PreferenceStore.putInt2(AppController.getAppContext(), "Mobsec",
                "VERSION_CODE", value);


    }


    public static void ensureNewsNotified() {
        // Reads before writing, so the flag is written only on the first call and later calls
        // change nothing.
        boolean notified = PreferenceStore.getBooleanValue(AppController.getAppContext(),
                "Mobsec", "NEWS_NOTIFIED", false);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS", 1,
                    "MessengerService : Init ");
        }
        if (!notified) {
            PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec",
                    "NEWS_NOTIFIED", true);
        }
    }

    public static List<NewsArticleModel> getNewsArticles() {
        News[] newsData = getAllNews();
        List<NewsArticleModel> newsList1 = new ArrayList<>();
        // One entry per stored news record, with its first link; lastArticle ends up holding the last one.
        for (int i = 0; newsData != null && i < newsData.length; i++) {
            // A record with null or empty links gets an empty string as its link; when getAllNews
            // returns null, the result is an empty list.
            String[] links = newsData[i].getMessageLinks();
            newsList1.add(lastArticle = new NewsArticleModel(
                    AppController.getAppContext().getResources().getDrawable(android.R.drawable.btn_minus),
                    newsData[i].getMessage(),
                    links != null && links.length > 0 ? links[0] : ""
            ));
        }

        return newsList1;
    }

    public static News[] getAllNews() {
        return NewsHelper.getInstance().getNewsList();
    }

    public static void setNewsPending(boolean value) {
        NewsFlags.setPending(value);
    }

    public static boolean isNewsPending() {
        return NewsFlags.isPending();
    }

    public static void showPhoneNewsAd() {

        String[] phoneAdClicks = new String[1];
        phoneAdClicks[0] = ResourceUtils2.getString2(ResStrings.phone_news_ad_bottom
        );
        AdBanner.show(AppController.getAppContext(), phoneAdClicks);
    }

    /**
     * Deletes each entry listed in the news folder under the internal files root, one level deep,
     * and leaves the folder itself in place. A failed delete is logged and the loop moves on to
     * the next entry.
     */
    private static void deleteNewsFolder() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS", 3, "NewsService : " +
                    "deleteNewsFolder ");
        }

        NewsFile folder = new NewsFile(getNewsPath("com/bratavio/ui/news"));
        if (folder.exists() && folder.isDirectory()) {
            NewsFile[] storageFiles = folder.listStorageFiles();
            if (storageFiles != null) {
                for (NewsFile it : storageFiles) {
                    try {
                        it.delete(AppController.getAppContext());
                    } catch (Exception ex) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logWithThrowable("NEWS", 5, "Error :", ex);
                        }
                    }
                }
            }
        }
    }

    public static void notifyNews() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS", 5, "news : notifying news");
        }
        // Nothing is shown unless the settings report isRisky. Pending is cleared as soon as a
        // latest item exists, even when monitoring is off and no notification follows. The shown
        // and visited flags change only when a notification is shown.
        if (AppController.getInstance().getSettings().isRisky()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("NEWS", 5, "news : " +
                        "notifying news: activated");
            }


            News news = getLatestNews();
            if (news != null) {
                setNewsPending(false);
                news.isPromptable();
                if (SupervisionFacade.isMonitoring()) {
                    showNotification(news.getMessage());
                    resetNewsFlags();
                }
            }


        } else {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("NEWS", 3, "news : not notifying news : not " +
                        "activated");
            }
        }
    }

    private static void showNotification(String value) {
        showUpdateNotification();
    }

    public static News getLatestNews() {
        return NewsHelper.getInstance().getLatestNews();
    }

    public static void onSystemTimeChanged() {
        // Example: if the timer was last restarted at time T and the clock now reads T plus
        // NEWS_TIMEOUT_MILLIS or more, the timer restarts. If the clock has moved backward, the
        // difference is negative and the timer is left alone.
        long timeDiff = System.currentTimeMillis() - lastTimestamp;
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS", 3, "NewsController : " +
                    "got event SYSTEM_TIME_CHANGED time = " + timeDiff);
        }
        if (timeDiff >= NewsConfig.NEWS_TIMEOUT_MILLIS) {
            restartTimer();
        }
    }


    public static void onLicenseEvent(NotificationItem item) {
        // item is compared with the current settings. A change from not risky in item to risky now
        // schedules the first download after INITIAL_STARTUP_DELAY of 15 minutes instead of
        // NEWS_TIMEOUT_MILLIS.
        NotificationItem status = AppController.getInstance().getSettings();
        if (!item.isRisky() && status.isRisky()) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("NEWS", 3, "NewsService : " +
                        "got event LICENSE_ONE_TIME app is activated");
            }
            PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec",
                    "IS_FIRST_NEWS_DOWNLOAD", true);

            // Uses the same stop-then-start sequence as restartTimer, but with the startup delay.
            NewsTimer.stopTimer(scheduledTime);
            scheduledTime = NewsTimer.startTimer(INITIAL_STARTUP_DELAY);
            lastTimestamp = System.currentTimeMillis();
        }

        // A change from available in item to not available in the current settings wipes the
        // stored news files and the in-memory list.
        if (item.isAvailable() && !status.isAvailable()) {
            deleteNewsFolder();
            clearNewsListFromMemory();
        }
    }

    public static void registerListeners(final EventListener3 listener) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS", 3, "NewsController : " +
                    "registerListeners ");
        }
        // Notifier 69, the one cancelNewsTimer removes, is registered only when FeatureGate is
        // disabled; notifier 6 is registered in every case, with the value 1000.
        if (!FeatureGate.isEnabled()) {
            AppController.getInstance().addNotifier(69,
                    listener, 0);
        }
        AppController.getInstance().addNotifier(6, listener,
                1000);
    }

    private static final String NEWS_NOTIFIED = "NEWS_NOTIFIED";
    private static final String NEWS_VISITED_ONCE = "NEWS_VISITED_ONCE";
    private static final String NEWS_SHOWED_ONCE = "NEWS_SHOWED_ONCE";
    private static final long INITIAL_STARTUP_DELAY = 15 * 60 * 1000L; // 15 min
    private static final String LOG_TAG = "FrgNewsList";

    public static void setUpgradeFlag(boolean value) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS", 3, "NewsController : setUpgradeFlag ");
        }
        PreferenceStore.putBoolean2(AppController.getAppContext(), "Mobsec", "UPGRADE_NEWS", value);
    }


    public static void copyInitialFiles() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("NEWS", 3, "NewsService : " +
                    "copy initial files");
        }
        // Sets NewsHelper.checkingForFirstTime before the asset copy begins.
        setCopyPending(true);
        copyAssetFiles();
    }

    /**
     * Registers listeners first, then makes the first download attempt, which also arms the timer.
     */
    public static void initNews(EventListener3 listener) {
        registerListeners(listener);
        startNewsDownload();
    }


    /**
     * Runs startNewsDownload on a new thread, so the network check and the preference write happen
     * off the caller's thread.
     */
    public static void startDownloadAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("NEWS", 1, "GCM task : " +
                            "News job started ...");
                }
                NewsController.startNewsDownload();
            }
        }).start();
    }

    /**
     * Starts the download on a new thread and reports the job as finished at once, without waiting
     * for the download.
     */
    public static void runNewsJob(NewsJobService newsJobService, JobParameters jobParameters) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("NEWS", 1,
                            "News job started ...");
                }
                NewsController.startNewsDownload();
            }
        }).start();
        try {
            // Passing false tells the job scheduler not to reschedule this job; any exception from
            // jobFinished is dropped.
            newsJobService.jobFinished(jobParameters, false);
        } catch (Exception e) {
        }
    }
}
