package com.bratavio.core;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Watches system settings while the device rings: when the music stream is turned down, the
 * loud ring profile is put back, so the alarm cannot be lowered.
 */
public class VolumeObserver extends ContentObserver {
    private final Context context;

    public VolumeObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) < maxVolume) {
            SystemManager.AudioUtil.setAudioProfile(context, maxVolume, 0, AudioManager.RINGER_MODE_NORMAL, true);
        }
    }
}
