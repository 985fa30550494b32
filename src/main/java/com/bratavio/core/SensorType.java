package com.bratavio.core;

/**
 * The sensors the antispyware watches and the two ends of their use, as its detection events
 * report them.
 */
public interface SensorType {
    int CAMERA_SENSOR = 1;
    int AUDIO_SENSOR = 2;
    int START_ACTION = 1;
    int STOP_ACTION = 2;
}
