package com.bratavio.messenger;

import java.util.Calendar;

/**
 * One news record as NewsFileManager.parseNews reads it: the title is the message shown, the
 * important flag makes it promptable.
 */
public class News {
    private long id;
    private long lastId;
    private boolean important;
    private Calendar date;
    private String title;
    private String[] links;
    private String linkDescription;
    private long startInterval;
    private long endInterval;

    void setId(long id) { this.id = id; }
    void setLastId(long lastId) { this.lastId = lastId; }
    void setImportant(boolean important) { this.important = important; }
    void setDate(Calendar date) { this.date = date; }
    void setTitle(String title) { this.title = title; }
    void setLinks(String[] links) { this.links = links; }
    void setLinkDescription(String linkDescription) { this.linkDescription = linkDescription; }
    void setStartInterval(long startInterval) { this.startInterval = startInterval; }
    void setEndInterval(long endInterval) { this.endInterval = endInterval; }

    public String getMessage() { return title; }
    public String[] getMessageLinks() { return links; }
    public Calendar getNewsDate() { return date; }
    public boolean isPromptable() { return important; }
}
