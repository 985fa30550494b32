package com.bratavio.core;

/**
 * The antispyware's detection callback (AntiSpywareManager and AudioRecordingMonitor report to
 * it), with the sensors it watches and the two ends of their use.
 */
public interface SensorType {
    int CAMERA_SENSOR = 1;
    int AUDIO_SENSOR = 2;
    int START_ACTION = 1;
    int STOP_ACTION = 2;

    /** The same values for Java callers that read them through the companion. */
    Companion companion = new Companion();

    void onSpywareInitError(int errCode);

    void onSpywareUnRegisterError(int errCode);

    void onSpywareDetected(String applicationName, long confidence, int type, boolean isNewLibrary, int ptype);

    final class Companion {
        public int getAudioSensor() {
            return AUDIO_SENSOR;
        }

        /** A recording started. */
        public int getAudioSensorId() {
            return START_ACTION;
        }

        /** No recording is active any more. */
        public int getNoAudioSensorId() {
            return STOP_ACTION;
        }
    }
}
