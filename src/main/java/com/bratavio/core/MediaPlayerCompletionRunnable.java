/*
 * Captures an AdLoader2 and a MediaPlayer. When run, it passes both to AdLoader2.access$2700 and
 * then calls onCompletion on the owner's listener.
 */
package com.bratavio.core;

import android.media.MediaPlayer;

final class MediaPlayerCompletionRunnable implements Runnable {
    final AdLoader2 owner;
    final MediaPlayer player;

    MediaPlayerCompletionRunnable(AdLoader2 adLoader2, MediaPlayer mediaPlayer) {
        this.owner = adLoader2;
        this.player = mediaPlayer;
    }

    @Override
    public final void run() {
        AdLoader2.access$2700(this.owner, this.player);
        // The listener may be unset, and it is read from the owner when this runs rather than when
        // this object is built.
        if (this.owner.listener != null) {
            this.owner.listener.onCompletion();
        }
    }
}
