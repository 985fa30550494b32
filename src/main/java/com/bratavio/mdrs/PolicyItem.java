package com.bratavio.mdrs;

/** How a permission is explained for one policy type: its title, name, summary and details. */
public class PolicyItem {
    private final String title;
    private final String name;
    private final String summary;
    private final String detail;

    public PolicyItem(String title, String name, String summary, String detail) {
        this.title = title;
        this.name = name;
        this.summary = summary;
        this.detail = detail;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getDetail() {
        return detail;
    }
}
