package com.bratavio.core;

import java.util.ArrayList;

/**
 * Holds the status list of the news read so far (one timestamped item per news).
 */
public class NewsListHolder {
    private static NewsListHolder instance;
    private ArrayList<TimestampedItem> newsStatusList;

    public static synchronized NewsListHolder getInstance() {
        if (instance == null) {
            instance = new NewsListHolder();
        }
        return instance;
    }

    public ArrayList<TimestampedItem> getNewsStatusList() {
        return newsStatusList;
    }

    public void setNewsStatusList(ArrayList<TimestampedItem> list) {
        newsStatusList = list;
    }
}
