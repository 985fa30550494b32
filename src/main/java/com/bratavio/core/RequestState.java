/*
 * Mutable holder pairing a request's config, response handler and timeout policy with a retry
 * counter that starts at 0 and is updated directly by callers.
 */
package com.bratavio.core;

final class RequestState {
    public final SyncConfig requestConfig;
    public int retryCount;
    public final ChunkIndex responseHandler;
    public final TrackExtractor timeoutPolicy;

    public RequestState(SyncConfig syncConfig, ChunkIndex chunkIndex, TrackExtractor trackExtractor) {
        this.requestConfig = syncConfig;
        this.responseHandler = chunkIndex;
        this.timeoutPolicy = trackExtractor;
    }
}
