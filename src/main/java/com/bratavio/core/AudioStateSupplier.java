package com.bratavio.core;

import android.content.Context;
import android.media.AudioManager;

public final class AudioStateSupplier implements Provider2<AudioState> {
    private final ListeningExecutor executor;
    private final Context context;

    /**
     * Each call submits a new task. The result reflects audio state when the task runs on the
     * executor, not when get was called.
     */
    @Override
    public final AsyncResult<AudioState> get() {
        return executor.submitCallable(() -> {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The argument order must match the AudioState constructor: mode, music active,
            // speakerphone, music volume, ringer mode, ring volume, then AppController level and
            // enabled flag.
            return new AudioState(
                    audioManager.getMode(), audioManager.isMusicActive(), audioManager.isSpeakerphoneOn(),
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                    audioManager.getRingerMode(), audioManager.getStreamVolume(AudioManager.STREAM_RING),
                    AppController.getInstance().getLevel(), AppController.getInstance().isEnabled());
        });
    }

    public AudioStateSupplier(ListeningExecutor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }
}
