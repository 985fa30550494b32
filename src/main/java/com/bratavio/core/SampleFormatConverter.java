/*
 * Sits in an audio processing chain. configure validates and stores the input format and reports
 * whether it changed. queueInput converts one whole input buffer into a reused direct buffer.
 * getOutput hands that buffer out once, then replaces it with EMPTY_BUFFER. isEnded turns true
 * only after queueEndOfStream and once pending output has been taken. 16-bit or unconfigured input
 * leaves the processor inactive, and queueInput throws for it.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzjh;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** An {@link AudioProcessor} that converts different sample formats to little endian 16-bit PCM. */
/* package */ final class SampleFormatConverter implements AudioProcessor {

  /**
   * -1 in sampleRate and channelCount marks an unconfigured processor.
   */
  private int sampleRate;
  private int channelCount;
  private int encoding;

  private boolean inputEnded;
  private ByteBuffer buffer;
  private ByteBuffer outputBuffer;

  /** Creates a new {@link SampleFormatConverter}. */
  public SampleFormatConverter() {
    sampleRate = -1;
    channelCount = -1;
    // 0 marks no encoding configured, which isActive reports as inactive.
    encoding = 0;
    buffer = EMPTY_BUFFER;
    outputBuffer = EMPTY_BUFFER;
  }

  @Override
  public boolean configure(int sampleRate, int channelCount, int encoding)
      throws zzjh {
    // Accepted encodings: 8-bit (3), 16-bit (2), 24-bit (Integer.MIN_VALUE) and 32-bit (1073741824) PCM.
    if (encoding != 3
        && encoding != 2
        && encoding != Integer.MIN_VALUE
        && encoding != 1073741824) {
      throw new zzjh(sampleRate, channelCount, encoding);
    }
    // Returning false tells the caller the format is unchanged and nothing was reset.
    if (this.sampleRate == sampleRate
        && this.channelCount == channelCount
        && this.encoding == encoding) {
      return false;
    }

    this.sampleRate = sampleRate;
    this.channelCount = channelCount;
    this.encoding = encoding;

    // 16-bit input needs no conversion, so any earlier scratch buffer is released.
    if (encoding == 2) {
      buffer = EMPTY_BUFFER;
    }
    return true;
  }

  @Override
  public boolean isActive() {
    // Active only for 8-, 24- and 32-bit input.
    return encoding != 0 && encoding != 2;
  }

  @Override
  public int getOutputChannelCount() {
    return channelCount;
  }

  @Override
  public int getOutputEncoding() {
    return 2;
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int size = limit - position;

    int resampledSize;
    switch (encoding) {
      case Integer.MIN_VALUE: // 24-bit
        // Three bytes per sample become two; e.g. 300 input bytes give 200.
        resampledSize = size / 3 * 2;
        break;
      case 1073741824: // 32-bit
        // Four bytes per sample become two; e.g. 400 input bytes give 200.
        resampledSize = size / 2;
        break;
      case 3: // 8-bit
        // One byte per sample becomes two; e.g. 100 input bytes give 200.
        resampledSize = size * 2;
        break;
      case 2:
      default:
        throw new IllegalStateException();
    }

    // The buffer is reallocated only when it must grow; otherwise it is cleared and reused, so a
    // buffer taken earlier from getOutput is overwritten by the next queueInput.
    if (buffer.capacity() < resampledSize) {
      buffer = ByteBuffer.allocateDirect(resampledSize).order(ByteOrder.nativeOrder());
    } else {
      ((Buffer) buffer).clear();
    }

    switch (encoding) {
      case Integer.MIN_VALUE:
        for (int i = position; i < limit; i += 3) {
          // Keeps bytes 1 and 2 of each 3-byte sample, the high-order 16 bits for little-endian
          // input, and drops the low byte.
          buffer.put(inputBuffer.get(i + 1));
          buffer.put(inputBuffer.get(i + 2));
        }
        break;
      case 1073741824:
        for (int i = position; i < limit; i += 4) {
          // Keeps bytes 2 and 3 of each 4-byte sample, the high-order 16 bits for little-endian
          // input.
          buffer.put(inputBuffer.get(i + 2));
          buffer.put(inputBuffer.get(i + 3));
        }
        break;
      case 3:
        for (int i = position; i < limit; i++) {
          buffer.put((byte) 0);
          // Unsigned 8-bit is recentred by subtracting 128 and written as the high byte after a
          // zero low byte; e.g. 0x80 becomes 0x0000, 0xFF becomes 0x7F00 and 0x00 becomes 0x8000.
          buffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
        }
        break;
      case 2:
      default:
        throw new IllegalStateException();
    }
    ((Buffer) inputBuffer).position(inputBuffer.limit());
    ((Buffer) buffer).flip();
    // Flipping first makes the written bytes readable from position 0 up to the converted size.
    outputBuffer = buffer;
  }

  @Override
  public void queueEndOfStream() {
    inputEnded = true;
  }

  @Override
  public ByteBuffer getOutput() {
    ByteBuffer outputBuffer = this.outputBuffer;
    // Output is handed out once; later calls return EMPTY_BUFFER until more input is queued.
    this.outputBuffer = EMPTY_BUFFER;
    return outputBuffer;
  }

  @Override
  public boolean isEnded() {
    return inputEnded && outputBuffer == EMPTY_BUFFER;
  }

  @Override
  public void flush() {
    // flush drops pending output and the end-of-stream mark but keeps the configured format; reset
    // also clears the format and scratch buffer.
    outputBuffer = EMPTY_BUFFER;
    inputEnded = false;
  }

  @Override
  public void reset() {
    flush();
    buffer = EMPTY_BUFFER;
    sampleRate = -1;
    channelCount = -1;
    encoding = 0;
  }
}
