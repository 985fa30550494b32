/*
 * Template base for a media renderer with a fixed lifecycle over an int state: enable moves 0 to
 * 1, start moves 1 to 2, disable moves 2 back to 1, and release moves 1 to 0. Each step is guarded
 * by Assertions.checkState and calls a subclass hook. The renderer holds the current SampleStream
 * and a time offset, and readSource and skipTo use that offset to convert between stream time and
 * output time. stop marks the stream final, which changes how end of stream is reported and blocks
 * further replaceStream calls.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzif;

public abstract class BaseRenderer implements MediaRenderer, MediaClock {

    private final int trackType;

    /**
     * Lifecycle state: 0 before enable and after release, 1 enabled, 2 started.
     */
    private int state;
    /**
     * Set by setState and read back by getIndex; it is separate from the lifecycle state.
     */
    private int renderIndex;
    private Absent streamFormat;
    private SampleStream sampleStream;
    /**
     * Set by stop and cleared by setStartPositionUs and release; while it is true, replaceStream
     * fails its check.
     */
    private boolean streamIsFinal;
    /**
     * Starts true, so isReady falls back to streamIsFinal before any stream is attached. It is set
     * again when a read reaches end of stream.
     */
    private boolean readingEnded;
    /**
     * Added to times on read and subtracted on skip; with an offset of 1,000,000, a sample at 500
     * comes out as 1,000,500.
     */
    private long streamOffset;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        this.readingEnded = true;
    }

    @Override
    public final int getTrackType() {
        return trackType;
    }

    @Override
    public final void setState(int index) {
        this.renderIndex = index;
    }

    @Override
    public final int getState() {
        return state;
    }

    protected final Absent getStreamFormat() {
        return streamFormat;
    }

    @Override
    public final void enable(Absent formats,
            Session2[] streams,
            SampleStream stream,
            long startIndex,
            boolean joining,
            long offsetUs) throws zzif {
        // onEnabled runs before the stream is attached and onPositionReset runs after it, so the
        // reset hook sees the new stream and offset.
        Assertions.checkState(this.state == 0);
        this.streamFormat = formats;
        this.state = 1;
        onEnabled(joining);
        replaceStream(streams, stream, offsetUs);
        onPositionReset(startIndex, joining);
    }

    @Override
    public final void setStartPositionUs(long startIndex) throws zzif {
        // Clearing both flags lets reading resume after end of stream or after stop.
        this.streamIsFinal = false;
        this.readingEnded = false;
        onPositionReset(startIndex, false);
    }

    @Override
    public final void start() {
        Assertions.checkState(this.state == 1);
        this.state = 2;
        onStarted();
    }

    @Override
    public final void replaceStream(Session2[] formats,
            SampleStream stream,
            long startIndex) {
        // Fails after stop, until setStartPositionUs or release clears the flag.
        Assertions.checkState(!streamIsFinal);
        this.sampleStream = stream;
        this.readingEnded = false;
        this.streamOffset = startIndex;
        onStreamChanged(formats, startIndex);
    }

    @Override
    public final SampleStream getStreamFormats() {
        return this.sampleStream;
    }

    protected void onStreamChanged(Session2[] formats, long offsetUs) {}

    @Override
    public final void disable() {
        // Only steps back from started to enabled; release completes the teardown and needs this
        // step first.
        Assertions.checkState(this.state == 2);
        this.state = 1;
        onStopped();
    }

    @Override
    public final void release() {
        Assertions.checkState(state == 1);
        state = 0;
        sampleStream = null;
        streamIsFinal = false;
        onDisabled();
    }

    @Override
    public final void reset() {
        this.sampleStream.reset();
    }

    @Override
    public final boolean hasReadStreamToEnd() {
        return this.readingEnded;
    }

    @Override
    public final void stop() {
        this.streamIsFinal = true;
    }

    protected final boolean isReady() {
        // After end of stream is read, ready means only that no stream follows; before that, the
        // stream decides.
        return this.readingEnded ? this.streamIsFinal : this.sampleStream.isReady();
    }

    protected final int getIndex() {
        return this.renderIndex;
    }

    protected final int readSource(
            SessionHolder holder,
            DecoderInputBuffer buffer,
            boolean formatRequired) {
        int result = this.sampleStream.readData(holder, buffer, formatRequired);
        // -4 means a buffer was filled. At end of stream the result becomes -3, or -4 once stop
        // has been called. Any other -4 has its timestamp shifted into output time.
        if (result == -4) {
            if (buffer.isEndOfStream()) {
                this.readingEnded = true;
                return this.streamIsFinal ? -4 : -3;
            }
            buffer.timeUs += this.streamOffset;
        } else if (result == -5) {
            // -5 means a format was read. Its subsample offset is shifted by streamOffset unless
            // it is Long.MAX_VALUE, which passes through unchanged. Session2 is rebuilt with every
            // other field copied.
            Session2 format = holder.session;
            long subsampleOffsetUs = format.subsampleOffsetUs;
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                holder.session = (new Session2(format.id, format.containerMimeType, format.sampleMimeType, format.codecs, format.bitrate, format.maxInputSize, format.width, format.height, format.frameRate, format.rotationDegrees, format.pixelWidthHeightRatio, format.projectionData, format.stereoMode, format.colorInfo, format.channelCount, format.sampleRate, format.pcmEncoding, format.encoderDelay, format.encoderPadding, format.selectionFlags, format.language, format.accessibilityChannel, subsampleOffsetUs + this.streamOffset, format.initializationData, format.drmInitData, format.metadata));
                return -5;
            }
        }
        return result;
    }

    protected final void skipTo(long j) {
        // Converts an output time back to stream time; a target of 1,200,000 with an offset of
        // 1,000,000 skips to 200,000.
        this.sampleStream.skipData(j - this.streamOffset);
    }

    @Override
    public final MediaClock getMediaClock() {
        return this;
    }

    protected abstract void onDisabled();
    protected abstract void onEnabled(boolean z);
    protected abstract void onPositionReset(long j, boolean z) throws zzif;
    protected abstract void onStarted();
    protected abstract void onStopped();

    @Override
    public final boolean isCurrentStreamFinal() {
        return streamIsFinal;
    }

    @Override
    public Timer2 getStream() {
        return null;
    }

}
