/*
 * Changes the playback speed of 16-bit PCM audio by passing samples through a SonicStream and
 * handing the result back one buffer at a time. configure records the sample rate and channel
 * count. flush then builds a fresh SonicStream with the current speed and pitch. queueInput feeds
 * samples in and moves whatever is ready into pendingOutput, which getOutput hands over once.
 * After reset, or on a new instance, sonicStream is null, so flush must run before queueInput or
 * queueEndOfStream.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzjh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

/** Processes the data incrementally using {@link SonicStream}. */
public final class PlaybackSpeedProcessor implements AudioProcessor {

    private int channelCount;
    private float pitch;
    private float speed;
    private long inputBytes;
    private long outputBytes;
    private boolean inputEnded;
    private ByteBuffer pendingOutput;
    private SonicStream sonicStream;
    private int sampleRate;
    private ByteBuffer outputBuffer;
    private ShortBuffer shortOutputBuffer;

    public PlaybackSpeedProcessor() {
        speed = 1f;
        pitch = 1f;
        // -1 marks the format as unconfigured, so a first configure with real values reports a
        // change.
        channelCount = -1;
        sampleRate = -1;
        outputBuffer = EMPTY_BUFFER;
        shortOutputBuffer = outputBuffer.asShortBuffer();
        pendingOutput = EMPTY_BUFFER;
    }

    @Override
    public final boolean configure(final int sampleRateHz, final int channels, final int encoding) throws zzjh {
        // only 16-bit PCM input is accepted
        if (encoding != 2) {
            // The exception is thrown before any field is written, so a rejected format leaves the
            // old configuration in place.
            throw new zzjh(sampleRateHz, channels, encoding);
        }
        // Example: configuring 44100 Hz with 2 channels twice returns true and then false.
        if (sampleRate == sampleRateHz && channelCount == channels) {
            return false;
        }
        sampleRate = sampleRateHz;
        channelCount = channels;
        return true;
    }

    @Override
    public final void queueInput(final ByteBuffer byteBuffer) {
        if (byteBuffer.hasRemaining()) {
            final ShortBuffer asShortBuffer = byteBuffer.asShortBuffer();
            final int remaining = byteBuffer.remaining();
            inputBytes += remaining;
            sonicStream.queueInput(asShortBuffer);
            // asShortBuffer only views the bytes from the current position without moving it, so
            // the position is advanced by hand to mark the input as consumed.
            byteBuffer.position(byteBuffer.position() + remaining);
        }
        // Converts available frames to bytes: frames × channels × 2 bytes per 16-bit sample. For
        // example, 512 stereo frames give 512 × 2 × 2 = 2048 bytes.
        final int n = sonicStream.getSamplesAvailable() * channelCount * 2;
        if (n > 0) {
            // The direct buffer only grows. A smaller output reuses it after clear, and limit(n)
            // marks the valid part.
            if (outputBuffer.capacity() < n) {
                // The short view is created after native order is set, so samples written through
                // it read back correctly as bytes.
                outputBuffer = ByteBuffer.allocateDirect(n).order(ByteOrder.nativeOrder());
                shortOutputBuffer = outputBuffer.asShortBuffer();
            }
            else {
                outputBuffer.clear();
                shortOutputBuffer.clear();
            }
            final SonicStream sonicStream = this.sonicStream;
            final ShortBuffer shortOutputBuffer = this.shortOutputBuffer;
            sonicStream.readOutput(shortOutputBuffer);
            outputBytes += n;
            outputBuffer.limit(n);
            // The reused outputBuffer is overwritten by the next queueInput that produces output,
            // so getOutput must be drained before then.
            pendingOutput = outputBuffer;
        }
    }

    @Override
    public final boolean isActive() {
        // Active only when speed or pitch is at least 0.01 away from 1.0. For example, a speed of
        // 1.005 counts as normal playback.
        return Math.abs(speed - 1.0f) >= 0.01f ||
                Math.abs(pitch - 1.0f) >= 0.01f;
    }

    @Override
    public final void queueEndOfStream() {
        // Lets the stream emit its remaining samples. Later queueInput calls drain them, and
        // isEnded waits until none are left.
        sonicStream.finishStream();
        inputEnded = true;
    }

    @Override
    public final void flush() {
        // Speed set through setSpeed reaches the stream only here, because setSpeed stores the
        // value without touching sonicStream.
        sonicStream = new SonicStream(sampleRate, channelCount);
        sonicStream.setSpeed(speed);
        sonicStream.setPitch(pitch);
        pendingOutput = EMPTY_BUFFER;
        inputBytes = 0L;
        outputBytes = 0L;
        inputEnded = false;
    }

    @Override
    public final void reset() {
        sonicStream = null;
        outputBuffer = EMPTY_BUFFER;
        shortOutputBuffer = outputBuffer.asShortBuffer();
        pendingOutput = EMPTY_BUFFER;
        channelCount = -1;
        sampleRate = -1;
        inputBytes = 0L;
        outputBytes = 0L;
        inputEnded = false;
    }

    @Override
    public final int getOutputEncoding() {
        return 2;
    }

    public final float setSpeed(final float speed) {
        // Clamps the value to the range 0.1 to 8.0 and returns what was stored. For example, 10
        // becomes 8.0.
        return this.speed = MathUtils2.clamp(speed, 0.1f, 8.0f);
    }

    public final long getOutputBytes() {
        return outputBytes;
    }

    @Override
    public final ByteBuffer getOutput() {
        // Hands the pending buffer over once, and later calls return EMPTY_BUFFER until queueInput
        // produces more.
        final ByteBuffer pendingOutput = this.pendingOutput;
        this.pendingOutput = EMPTY_BUFFER;
        return pendingOutput;
    }

    public final long getInputBytes() {
        return inputBytes;
    }

    // the argument is ignored; pitch is always reset to 1.0
    public final float setPitch(final float pitch) {
        this.pitch = MathUtils2.clamp(1.0f, 0.1f, 8.0f);
        return 1.0f;
    }

    @Override
    public final int getChannelCount() {
        return channelCount;
    }

    @Override
    public final boolean isEnded() {
        // A null stream after the end of input also counts as ended.
        return inputEnded && (sonicStream == null || sonicStream.getSamplesAvailable() == 0);
    }
}
