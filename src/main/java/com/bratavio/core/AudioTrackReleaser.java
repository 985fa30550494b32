/*
 * Thread that flushes and then releases an AudioTrack. It opens the owner's releaseCondition in a
 * finally block, so the condition opens even when flush or release throws.
 */
package com.bratavio.core;

import android.media.AudioTrack;

final class AudioTrackReleaser extends Thread {

  final AudioOutput owner;
  final AudioTrack track;

  AudioTrackReleaser(AudioOutput owner, AudioTrack track) {
    this.owner = owner;
    this.track = track;
  }

  @Override
  public final void run() {
    try {
      track.flush();
      track.release();
    } finally {
      owner.releaseCondition.open();
    }
  }
}
