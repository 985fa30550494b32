package com.bratavio.core;

/**
 * The news module (service 16). Its initialisation makes the news folder (copying the news files
 * the app ships); while it runs, the news is downloaded now and again on the news timer (the
 * download, NewsHelper.NewsAsyncTask, runs only while this module runs), and it follows the
 * system time and licence events as NewsController registers them.
 */
public class Service16Lifecycle implements ServiceHandle, ServiceLifecycle, EventListener3 {

    @Override
    public void onInitialize() {
        NewsController.copyInitialFiles();
    }

    @Override
    public void start() {
        NewsController.initNews(this);
    }

    @Override
    public void stop() {
        NewsController.cancelNewsTimer(this);
        AppController.getInstance().removeNotifier(6, this, 1000);
    }

    @Override
    public int onEvent(int eventType, Object data) {
        // 69: the system time changed; 6: the licence state changed (the settings of the moment).
        if (eventType == 69) {
            NewsController.onSystemTimeChanged();
        } else if (eventType == 6 && data instanceof NotificationItem) {
            NewsController.onLicenseEvent((NotificationItem) data);
        }
        return 2;
    }
}
