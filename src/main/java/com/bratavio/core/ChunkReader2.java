/*
 * Holds the state of one transfer: the attached request and transport bounds, an encoder, transfer
 * statistics and counters for count, offset and limit. attachRequest must run before a transfer,
 * because it sets up the encoder from the request's policy and then resets every counter.
 */
package com.bratavio.core;

final class ChunkReader2 {
    public final TrackExtractor encoder;
    public final TransferStats stats = new TransferStats();
    public SyncEntry response;
    public SyncConfig request;
    public Bounds transport;
    public PayloadKey header;
    public int count;
    public int offset;
    public int limit;

    public final void attachRequest(SyncConfig syncRequest, Bounds transportFormat) {
        // getClass() throws NullPointerException on a null argument before any field is assigned,
        // so a bad call leaves the earlier request in place.
        syncRequest.getClass();
        this.request = syncRequest;
        transportFormat.getClass();
        this.transport = transportFormat;
        this.encoder.init(syncRequest.policy);
        // Resetting last means a reused reader never carries counters, the header or the response
        // over from an earlier request.
        reset();
    }

    public ChunkReader2(TrackExtractor encoder) {
        this.encoder = encoder;
    }

    public final void reset() {
        TransferStats transferStats = this.stats;
        transferStats.count = 0;
        transferStats.totalBytes = 0;
        transferStats.finished = false;
        transferStats.failed = false;
        transferStats.error = null;
        this.count = 0;
        this.offset = 0;
        this.limit = 0;
        this.header = null;
        this.response = null;
    }
}
