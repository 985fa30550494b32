package com.bratavio.messenger;

/**
 * The news messenger over one news folder (path ending with a separator): which files to fetch,
 * whether the message changed, and the stored news.
 */
public class Messenger {
    private final String newsPath;
    private final NewsFileManager files = new NewsFileManager();

    public Messenger(String newsPath, String enginePath, MessengerStatus status) {
        this.newsPath = newsPath;
        status.code = (newsPath == null) ? 4 : 1;
        status.description = (newsPath == null) ? "Null news directory path." : "Success.";
    }

    /**
     * Before the check the message file msg32.htm; after a change is found the news file avnews.nws.
     */
    public String[] getFileNamesToDownload(State state, MessengerStatus status) {
        status.code = 1;
        status.description = "Success.";
        return new String[]{state.updateAvailable ? "avnews.nws" : "msg32.htm"};
    }

    public boolean isNewsUpdateAvailable(State state, MessengerStatus status) {
        state.updateAvailable = files.isMessageChanged(newsPath, status);
        return state.updateAvailable;
    }

    public boolean updateNews(State state, MessengerStatus status) {
        return files.migrateNews(newsPath, status);
    }

    public News getNews(MessengerStatus status) {
        return files.readNews(newsPath, status);
    }

    public News[] getNewsList(MessengerStatus status) {
        return files.readNewsList(newsPath, status);
    }
}
