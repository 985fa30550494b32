/*
 * Reports audio recording activity to a SensorType listener each time the set of active recordings
 * changes. Each callback first looks up the foreground app name and stops if it is this app's own
 * package. An empty or null configuration list is then reported with the no-audio sensor id, and a
 * non-empty list with the audio sensor id. Both reports carry the current time. If no listener was
 * given, nothing is reported.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;

import java.util.List;

public final class AudioRecordingMonitor extends AudioManager.AudioRecordingCallback {
    private final Context context;
    private final SensorType listener;

    public AudioRecordingMonitor(Context context, SensorType sensorType) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.listener = sensorType;
    }

    @Override
    public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_ANTI_SPYWARE", 5, "onRecordingConfigChanged");
        }
        String resolveAppName = ForegroundAppTracker.lookup.resolveAppName(false, context);
        if (this.context.getPackageName().equals(resolveAppName)) {
            return;
        }
        // The callback receives the recordings active right now, so an empty list means none is
        // running.
        if (configs == null || configs.size() <= 0) {
            SensorType sensorType = this.listener;
            if (sensorType != null) {
                sensorType.onSpywareDetected(resolveAppName, System.currentTimeMillis(), SensorType.companion.getAudioSensor(), false, SensorType.companion.getNoAudioSensorId());
                return;
            }
            return;
        }
        // The foreground app is looked up a second time here; the earlier result is not reused.
        String resolveAppName2 = ForegroundAppTracker.lookup.resolveAppName(false, context);
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("CAT_ANTI_SPYWARE", 5, "on Audio detected =" + SensorType.companion.getAudioSensor());
        }
        SensorType sensorType2 = this.listener;
        if (sensorType2 != null) {
            sensorType2.onSpywareDetected(resolveAppName2, System.currentTimeMillis(), SensorType.companion.getAudioSensor(), false, SensorType.companion.getAudioSensorId());
        }
    }
}
