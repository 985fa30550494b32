package com.bratavio.core;

/**
 * The texts the risk dialog shows for one scan: title, score line, footer, the details line and the
 * two button labels. An empty footer lets the dialog show its default footer.
 */
public final class RiskListDetails {
    private final String title;
    private final String score;
    private final String footerText;
    private final String details;
    private final String primaryButtonText;
    private final String secondaryButtonText;

    public RiskListDetails(String title, String score, String footerText, String details,
                           String primaryButtonText, String secondaryButtonText) {
        this.title = title;
        this.score = score;
        this.footerText = footerText;
        this.details = details;
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText = secondaryButtonText;
    }

    public String getTitle() {
        return title;
    }

    public String getScore() {
        return score;
    }

    public String getFooterText() {
        return footerText;
    }

    public String getDetails() {
        return details;
    }

    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }
}
