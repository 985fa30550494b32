package com.bratavio.core;

/**
 * The device's security score: the sum of the weights of the security features that are on, and
 * the most it can be (the sum of all weights).
 */
public final class DeviceScore {
    private final int score;
    private final int maxScore;

    public DeviceScore(int score, int maxScore) {
        this.score = score;
        this.maxScore = maxScore;
    }

    public int getScore() {
        return score;
    }

    public int getMaxScore() {
        return maxScore;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceScore)) return false;
        DeviceScore that = (DeviceScore) o;
        return score == that.score && maxScore == that.maxScore;
    }

    @Override
    public int hashCode() {
        return 31 * score + maxScore;
    }

    @Override
    public String toString() {
        return "DeviceScore(score=" + score + ", maxScore=" + maxScore + ")";
    }
}
