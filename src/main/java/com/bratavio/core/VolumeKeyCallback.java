/*
 * Holds volume settings until a platform VolumeProvider is first requested, then builds one from
 * them whose adjust and set callbacks call back into this object. currentVolume is read only when
 * the provider is created, so it sets the provider's starting volume, and this class never updates
 * it afterwards.
 */
package com.bratavio.core;

import android.media.VolumeProvider;

/**
 * Adapts a VolumeProvider to subclasses that implement onVolumeAdjust and may override
 * onVolumeSet.
 */
public abstract class VolumeKeyCallback {
    private final int controlType;
    private final int maxVolume;
    private int currentVolume;
    private VolumeProvider volumeProvider;

    public VolumeKeyCallback(int controlType, int maxVolume, int currentVolume) {
        this.controlType = controlType;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
    }

    // Lazily creates the provider and forwards its callbacks to this object.
    public Object getVolumeProvider() {
        if (volumeProvider == null) {
            // Built only once; later calls return the same instance, so the constructor values in
            // effect at the first call are the ones it keeps.
            volumeProvider = new VolumeProvider(controlType, maxVolume, currentVolume) {
                @Override
                public void onAdjustVolume(final int direction) {
                    onVolumeAdjust(direction);
                }

                @Override
                public void onSetVolumeTo(final int volume) {
                    onVolumeSet(volume);
                }
            };
        }
        return volumeProvider;

    }

    public abstract void onVolumeAdjust(int direction);

    /**
     * By default, requests to set an absolute volume are ignored unless a subclass overrides this.
     */
    public void onVolumeSet(final int volume) {
    }
}
