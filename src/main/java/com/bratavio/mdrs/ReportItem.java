package com.bratavio.mdrs;

import java.io.Serializable;

/**
 * One report of the activity log, handed to the log screen as JSON or as serialized bytes.
 */
public class ReportItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;

    public String getTitle() {
        return this.title;
    }
}
