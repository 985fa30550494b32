package com.bratavio.core;

import java.util.List;

/**
 * Receives the YouTube watch history split in two: the entries that were not blocked, then the
 * blocked ones.
 */
public interface Callback2 {
    void onHistoryLoaded(List<?> history, List<?> blockedHistory);
}
