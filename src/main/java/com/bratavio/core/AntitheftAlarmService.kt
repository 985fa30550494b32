/*
 * Turns device sensors into an anti-theft trigger. Once started, the class subscribes to app
 * notifications. Event 56, carrying a sensor-type string, arms the light sensor (or the proximity
 * sensor if there is no light sensor) and/or the accelerometer, and event 128 disarms them. Each
 * sensor listener waits for its own trip condition, then unregisters itself and calls startRing,
 * which either issues a ring command or falls back to a supervision check. start() must run first,
 * because it fills in the sensor manager and sensor fields that onEvent relies on; before that,
 * every sensor field is null and event 56 registers nothing.
 */
package com.bratavio.core

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.pow
import kotlin.math.sqrt

class AntitheftAlarmService : ServiceHandle, ServiceLifecycle, LifecycleCallbacks, EventListener3 {
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    /**
     * Whole-number magnitude of the first accelerometer reading after arming, where 0 means no
     * baseline has been captured yet; events 56 and 128 both reset it to 0.
     */
    private var baselineMagnitude = 0
    private var lightSensor: Sensor? = null
    private var proximitySensor: Sensor? = null

    private val accelerometerListener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            val values = sensorEvent.values
            // Length of the three-axis acceleration vector; a device at rest reads roughly
            // gravity, about 9.8, which truncates to 9 below.
            val sqrt = sqrt(values[0].toDouble().pow(2.0) + values[1].toDouble().pow(2.0) + values[2].toDouble().pow(2.0))
            // If the first reading truncates to 0, the baseline stays 0 and the next reading
            // becomes the baseline instead.
            if (baselineMagnitude == 0) {
                baselineMagnitude = sqrt.toInt()
            }
            // Ring once the acceleration magnitude drifts from the first reading
            var magnitudeDiff = baselineMagnitude - sqrt.toInt()
            // Takes the absolute value, so a rise and a drop in magnitude count the same.
            if (magnitudeDiff < 0) {
                magnitudeDiff *= -1
            }
            // The threshold applies after truncation: with baseline 9, a reading of 11.5 becomes
            // 11, the difference is 2 and the alarm rings, while 10.9 becomes 10, the difference
            // is 1 and nothing happens.
            if (magnitudeDiff >= 2) {
                startRing()
                accelerometerListening = false
                // Unregistering makes this a one-shot trigger; arming again needs another event
                // 56, which also clears the baseline.
                sensorManager!!.unregisterListener(this)
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    /**
     * Trips in two steps: a reading under 40 arms it by setting triggered, and a later reading of
     * 40 or more while triggered rings. If it starts in light at or above 40, nothing happens
     * until a reading drops below 40.
     */
    private val lightListener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "onSensorChanged")
            // Only light events are acted on; any other sensor type is ignored apart from the
            // first log line.
            if (sensorEvent.sensor.type == Sensor.TYPE_LIGHT) {
                if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "TYPE_LIGHT value = ${sensorEvent.values[0]}")
                if (sensorEvent.values[0] >= 40.0f) {
                    if (triggered) {
                        listening = false
                        triggered = false
                        // Flags are cleared and the listener removed before ringing, so further
                        // bright readings cannot ring a second time.
                        sensorManager!!.unregisterListener(this)
                        startRing()
                    } else {
                        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "TYPE_LIGHT not true ")
                    }
                } else {
                    listening = true
                    triggered = true
                    if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "TYPE_LIGHT is true ")
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    /**
     * Same two-step pattern as the light listener: a reading below the sensor's maximum range arms
     * it, and a later reading at or beyond that range while armed rings.
     */
    private val proximityListener = object : SensorEventListener {
        override fun onSensorChanged(sensorEvent: SensorEvent) {
            // proximitySensor is non-null here, because this listener is registered only when that
            // sensor exists.
            if (sensorEvent.values[0] < proximitySensor!!.maximumRange) {
                listening = true
                triggered = true
                if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "TYPE_PROXIMITY is true ")
            } else if (triggered) {
                listening = false
                triggered = false
                sensorManager!!.unregisterListener(this)
                startRing()
            } else {
                if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "TYPE_PROXIMITY not true ")
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    /**
     * Called by all three listeners after they have unregistered themselves.
     */
    private fun startRing() {
        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "AlarmService: startRing()")
        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "mAccelerometer sensor ")
        if (RingAlarm.isEnabled()) {
            // The ring command is sent before the ring alarm is shown.
            AntitheftPushController.startRingCommand(CommandRequest(100, "", AntitheftPushController.AT_RING, "", 0L, ""))
            RingAlarm.showIfReady()
        } else if (!SupervisionFacade.isActive()) {
            SupervisionFacade.isAllowedInContext(AppController.getAppContext(), true)
        }
    }

    fun onCreate() {}

    override fun start() {
        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "AlarmService: start()")
        // Pending alarm events are checked before the sensors are looked up.
        AntitheftAlarmHelper.checkPendingAlarmEvents()
        // Any of the three sensors may be null on a device that lacks it.
        val systemService = AppController.getAppContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager = systemService
        if (systemService != null) {
            lightSensor = systemService.getDefaultSensor(Sensor.TYPE_LIGHT)
            accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            proximitySensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        }
        // Subscribes under 71 so that onEvent receives events; stop() removes this same
        // registration.
        AppController.getInstance().addNotifier(71, this, 0)
    }

    override fun onPause() {}

    override fun onResume() {}

    override fun onDestroy() {}

    override fun stop() {
        // A failure here is only logged, so the listeners below are still unregistered and the
        // flags still cleared.
        try {
            AppController.getInstance().removeNotifier(71, this, 0)
        } catch (e: Exception) {
            if (Logger2.loggingEnabled) Logger2.logWithThrowable("ANTITHEFT", 5, "Antitheft.stop", e)
        }
        // Each listener is unregistered whether or not it was armed, and safe calls skip this when
        // start() never set the manager.
        sensorManager?.unregisterListener(lightListener)
        sensorManager?.unregisterListener(proximityListener)
        sensorManager?.unregisterListener(accelerometerListener)
        listening = false
        triggered = false
        accelerometerListening = false
    }

    /**
     * Returns 2 in every case, including unknown events and data that is not a String.
     */
    override fun onEvent(event: Int, data: Any?): Int {
        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "AlarmService: eventNotify()")
        when (event) {
            56 -> {
                if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "AlarmService: eventNotify():UPDATE_UI")
                if (data is String) {
                    val sensorTypes = data
                    // contains is a substring test, so a single string such as "01" arms both
                    // groups; light and proximity are alternatives, and proximity is used only
                    // when there is no light sensor.
                    if (sensorTypes.contains("0")) {
                        if (lightSensor != null) {
                            if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "AlarmService: eventNotify():sensorType:LightSensor")
                            listening = true
                            // The accelerometer uses SENSOR_DELAY_UI, which updates faster.
                            sensorManager!!.registerListener(lightListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL)
                            if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "Light sensor")
                        } else if (proximitySensor != null) {
                            if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "AlarmService: eventNotify():sensorType:proximity")
                            listening = true
                            sensorManager!!.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
                            if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "Light Sensor not found, hence use proximity sensor ")
                        }
                    }
                    // Clearing the baseline makes the first reading after arming the new reference
                    // point.
                    if (accelerometer != null && sensorTypes.contains("1")) {
                        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "AlarmService: eventNotify():sensorType:mAccelerometer")
                        baselineMagnitude = 0
                        accelerometerListening = true
                        sensorManager!!.registerListener(accelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_UI)
                        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "mAccelerometer sensor ")
                    }
                }
                return 2
            }
            // Mirrors event 56: the same type string picks the same sensors, but unregisters them
            // and clears their flags.
            128 -> {
                if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "AlarmService: eventNotify():ALARM_DEACTIVATED")
                if (data is String) {
                    val sensorTypes = data
                    if (sensorTypes.contains("0")) {
                        if (lightSensor != null) {
                            if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "AlarmService: eventNotify():sensorType:LightSensor")
                            listening = false
                            sensorManager!!.unregisterListener(lightListener)
                            if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "Light sensor")
                        } else if (proximitySensor != null) {
                            if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "AlarmService: eventNotify():sensorType:proximity")
                            listening = false
                            sensorManager!!.unregisterListener(proximityListener)
                            if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "Light Sensor not found, hence use proximity sensor ")
                        }
                    }
                    if (accelerometer != null && sensorTypes.contains("1")) {
                        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "AlarmService: eventNotify():sensorType:mAccelerometer")
                        baselineMagnitude = 0
                        accelerometerListening = false
                        sensorManager!!.unregisterListener(accelerometerListener)
                        if (Logger2.loggingEnabled) Logger2.logMessage("CAT_ALARM", 1, "mAccelerometer sensor ")
                    }
                }
                return 2
            }
            else -> {
                return 2
            }
        }
    }

    /**
     * These fields are static, so arm state is shared by every instance of the service; stop()
     * resets all three flags.
     */
    companion object {
        private const val LOG_TAG = "AlarmService: "
        private var listening = false
        private var triggered = false
        private var accelerometerListening = false
    }
}
