package com.bratavio.core;

/**
 * Told when an intruder image capture has finished (QHForegroundService implements it; the
 * intruder viewer hands it to its capture view).
 */
public interface CaptureCallback {
    void onCaptureFinished();
}
