package com.bratavio.platform.utils;

/** Receives a background task's progress steps and its final purchase outcome. */
public interface TaskListener {
    void onTaskResult(TaskResult result);

    void onPurchaseComplete(TaskResult result);
}
