/*
 * Decides when media loading should continue and when playback may start. It compares the buffered
 * duration in microseconds against min/max thresholds, and the allocator's byte total against a
 * target size. onTracksSelected computes that target from the selected tracks. onPrepared,
 * onStopped and onReleased reset the target and the buffering flag, and the last two also trim the
 * allocator. shouldContinueLoading stores its answer in isBuffering, so each call depends on the
 * previous one.
 */
package com.bratavio.core;

public final class BufferingPolicy {
    private final BytePool allocator;
    private long bufferForPlaybackAfterRebufferUs;
    private long bufferForPlaybackUs;
    private boolean isBuffering;
    private long maxBufferUs;
    private long minBufferUs;
    private int targetBufferSize;

    public final void onTracksSelected(MediaRenderer[] renderers, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        this.targetBufferSize = 0;
        // Only the first two renderer slots are checked, so renderers and trackSelectionArray must
        // each hold at least two entries.
        for (int i = 0; i < 2; i++) {
            if (trackSelectionArray.get(i) != null) {
                this.targetBufferSize += MathUtils2.bufferSizeForTrackType(renderers[i].getTrackType());
            }
        }
        this.allocator.setTargetSize(this.targetBufferSize);
    }

    public final void onPrepared() {
        resetBuffer(false);
    }

    public final void onStopped() {
        resetBuffer(true);
    }

    public final void onReleased() {
        resetBuffer(true);
    }

    final void resetBuffer(boolean trimAllocator) {
        this.targetBufferSize = 0;
        this.isBuffering = false;
        if (trimAllocator) {
            this.allocator.trim();
        }
    }

    public final BytePool getAllocator() {
        return this.allocator;
    }

    public final synchronized boolean shouldContinueLoading(long bufferedDurationUs) {
        // 0: above the maximum buffer, 2: below the minimum buffer, 1: in between
        int bufferState;
        if (bufferedDurationUs > this.maxBufferUs) {
            bufferState = 0;
        } else if (bufferedDurationUs < this.minBufferUs) {
            bufferState = 2;
        } else {
            bufferState = 1;
        }
        int totalBytes = this.allocator.getTotalBytes();
        int targetSize = this.targetBufferSize;
        // This is hysteresis. Below the minimum the method always loads, and above the maximum it
        // never does. Between them it keeps loading only if the previous call said to load and the
        // allocator holds fewer bytes than the target. With the defaults (15 s and 30 s), a buffer
        // of 20 s keeps loading only if the last answer was true and totalBytes < targetSize.
        boolean shouldLoad = bufferState == 2
                || (bufferState == 1 && this.isBuffering && totalBytes < targetSize);
        this.isBuffering = shouldLoad;
        return shouldLoad;
    }

    public final synchronized boolean shouldStartPlayback(long bufferedDurationUs, boolean rebuffering) {
        long threshold;
        if (rebuffering) {
            threshold = this.bufferForPlaybackAfterRebufferUs;
        } else {
            threshold = this.bufferForPlaybackUs;
        }
        // A threshold of zero or less starts playback at once. With the defaults, 3 s of buffer
        // starts the first playback (3 s ≥ 2.5 s) but not a restart after a rebuffer (3 s < 5 s).
        return threshold <= 0L || bufferedDurationUs >= threshold;
    }

    BufferingPolicy() {
        BytePool bytePool = new BytePool(true, 65536);
        this.allocator = bytePool;
        // Defaults: 15 s minimum, 30 s maximum, 2.5 s to start playback and 5 s to restart after a
        // rebuffer, all in microseconds.
        this.minBufferUs = 15000000L;
        this.maxBufferUs = 30000000L;
        this.bufferForPlaybackUs = 2500000L;
        this.bufferForPlaybackAfterRebufferUs = 5000000L;
        this.targetBufferSize = 0;
        this.isBuffering = false;
    }

    public final synchronized void setBufferForPlaybackMs(int i) {
        // Multiplying by 1000L makes the product a long, so large millisecond values do not
        // overflow int. For example, 2500 ms becomes 2,500,000 µs.
        this.bufferForPlaybackUs = i * 1000L;
    }

    public final synchronized void setBufferForPlaybackAfterRebufferMs(int i) {
        this.bufferForPlaybackAfterRebufferUs = i * 1000L;
    }

    public final synchronized void setMaxBufferMs(int i) {
        this.maxBufferUs = i * 1000L;
    }

    public final synchronized void setMinBufferMs(int i) {
        this.minBufferUs = i * 1000L;
    }
}
