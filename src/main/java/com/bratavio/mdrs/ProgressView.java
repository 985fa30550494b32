package com.bratavio.mdrs;

/**
 * A screen with one progress bar that its pages drive, as a determinate bar or a spinner.
 */
public interface ProgressView {
    void updateProgress(int progress);

    void showDeterminate(boolean show);

    void setIndeterminate(boolean indeterminate);

    void showIndeterminate(boolean show);
}
