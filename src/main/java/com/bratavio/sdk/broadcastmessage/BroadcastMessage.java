package com.bratavio.sdk.broadcastmessage;

/**
 * A broadcast message as the broadcast server sends it; a download group lists the messages whose
 * files it fetches.
 */
public class BroadcastMessage {
    private final int id;
    private final int category;
    private final int priority;
    private final int type;
    private final String title;
    private final String description;
    private final String body;
    private final String extra;

    public BroadcastMessage(int id, int category, int priority, int type, String title, String description,
                            String body, String extra) {
        this.id = id;
        this.category = category;
        this.priority = priority;
        this.type = type;
        this.title = title;
        this.description = description;
        this.body = body;
        this.extra = extra;
    }

    public int getId() { return id; }
    public int getCategory() { return category; }
    public int getPriority() { return priority; }
    public int getType() { return type; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getBody() { return body; }
    public String getExtra() { return extra; }
}
