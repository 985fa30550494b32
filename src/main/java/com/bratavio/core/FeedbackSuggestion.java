package com.bratavio.core;

/**
 * A suggestion the user sent from the app, with the number of times it was rated.
 */
public final class FeedbackSuggestion {
    private final int id;
    private final String text;
    private final int rating;

    public FeedbackSuggestion(int id, String text, int rating) {
        this.id = id;
        this.text = text;
        this.rating = rating;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getRating() {
        return rating;
    }

    @Override
    public String toString() {
        return "FeedbackSuggestion(id=" + id + ", text=" + text + ", rating=" + rating + ")";
    }
}
