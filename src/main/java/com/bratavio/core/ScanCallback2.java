/*
 * Callback that resolves a TrackExtractor by id and type, receives a SeekMap, and handles a clear.
 */
package com.bratavio.core;

public interface ScanCallback2 {
    TrackExtractor resolve(int id, int type);

    void onResult(SeekMap token);

    void onClear();
}
