package com.bratavio.core;

/**
 * Immutable: every field is final, and url and cat are passed to sm1.ijiijjliiiliijiil before
 * being stored.
 */
public final class UrlEntry {
    @ys3("url")
    private final String url;

    @ys3("cnt")
    private final int count;

    @ys3("iblk")
    private final boolean blocked;

    @ys3("cat")
    private final String category;

    public UrlEntry(String url, int count, boolean blocked, String cat) {
        sm1.ijiijjliiiliijiil(url, "url");
        sm1.ijiijjliiiliijiil(cat, "cat");
        this.url = url;
        this.count = count;
        this.blocked = blocked;
        this.category = cat;
    }
}
