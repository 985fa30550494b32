package com.bratavio.core;

/**
 * {@code TextPair} holds two CharSequences together with a start and an end index.
 */
public class TextPair {

    /**
     * first stores the first string and second stores the second string.
     */
    private final CharSequence first;
    private final CharSequence second;
    /**
     * start and end are not final, but nothing in this class reassigns them after construction.
     */
    private int start;
    private int end;

    /**
     * constructor of TextPair.
     * @param first  the first string.
     * @param second the second string.
     * @param start starting point
     * @param end end point
     */
    public TextPair(final CharSequence first, final CharSequence second,
                    final int start, final int end) {
        this.first = first;
        this.second = second;
        this.start = start;
        this.end = end;
    }

    /**
     * Leaves start and end at 0. No getter exposes start or end, so only this class can read them.
     */
    public TextPair(final CharSequence first, final CharSequence second) {
        this.first = first;
        this.second = second;

    }

    /**
     * @return Second string
     */
    public CharSequence getSecond() {
        return second;
    }


    /**
     * @return First string
     */
    public CharSequence getFirst() {
        return first;
    }


}
