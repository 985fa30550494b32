package com.bratavio.platform.hackmonitor.backend;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One breach found for the checked e-mail, as the breach lookup hands it on with event 131: the
 * breached site, the date of the breach and the kinds of data it exposed. Lists of these travel in
 * Bundles (putSerializable), hence Serializable.
 */
public class DataBreachResponse implements Serializable {
    private final String webSite;
    private final String date;
    private final ArrayList<String> dataClasses;

    public DataBreachResponse(String webSite, String date, ArrayList<String> dataClasses) {
        this.webSite = webSite;
        this.date = date;
        this.dataClasses = dataClasses;
    }

    public String getWebSite() {
        return webSite;
    }

    public String getDate() {
        return date;
    }

    public ArrayList<String> getDataClasses() {
        return dataClasses;
    }
}
