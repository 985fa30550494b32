/*
 * Plays a looping sound on the device in answer to a remote command and replies to that command by
 * SMS or by a status event. processRequest stores the request and registers a settings observer.
 * Unless the device is already ringing, it opens the ring dialog and calls startRing. startRing
 * saves the current audio settings, calls setAudioProfile with the music maximum, registers screen
 * and headset receivers and starts the looping player. HeadsetReceiver and the media-session
 * volume provider apply the loud profile again while ringing. stopRing unregisters everything,
 * goes to the home screen and passes the saved values back to setAudioProfile. One shared
 * instance, reached through getInstance, keeps this state in its fields across all these calls.
 */
package com.bratavio.platform.antitheft.backend
import com.bratavio.core.ResourceUtils2

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.support.v4.media.VolumeProviderCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.bratavio.core.AntitheftAlarmHelper
import com.bratavio.core.AntitheftPushController
import com.bratavio.core.AppController
import com.bratavio.core.Logger2
import com.bratavio.core.MiscIds
import com.bratavio.core.RdmUtil
import com.bratavio.core.CommandRequest
import com.bratavio.core.ScreenStateReceiver
import com.bratavio.core.StringIds3
import com.bratavio.core.SystemManager
import com.bratavio.core.VolumeObserver
import com.bratavio.lib.system.telephony.TelephonyInfo
import com.bratavio.platform.antitheft.ui.feature.RingDialogActivity

/**
 * The constructor takes no parameters and all state lives in the fields, so every caller of
 * getInstance shares the same ring state.
 */
class RingService {
    /**
     * Holds the isSpeakerphoneOn result read by startRing. stopRing, and HeadsetReceiver's branch
     * for states other than 0 and 1, pass it back as the fourth setAudioProfile argument.
     */
    private var headsetConnected = false
    /**
     * Starts as MODE_NORMAL and is changed only by HeadsetReceiver. startRing and the receiver's
     * ringing branch pass its current value as the second setAudioProfile argument, so a headset
     * broadcast before a ring changes the mode that startRing applies.
     */
    private var audioMode = AudioManager.MODE_NORMAL
    /**
     * Music-stream maximum saved by startRing; this is the first value stopRing passes back.
     */
    private var maxVolume = 0
    private var ringtoneVolume = 0
    /**
     * systemVolume holds the getAudioMode result and ringtoneVolume holds the getRingerMode
     * result. stopRing passes them back as the second and third setAudioProfile arguments, the
     * same positions where startRing passed audioMode and RINGER_MODE_NORMAL.
     */
    private var systemVolume = 0

    /**
     * Created from MiscIds.ring on each startRing, then stopped and released by stopRing; the
     * field is not cleared after release.
     */
    private var ringtonePlayer: MediaPlayer? = null
    /**
     * Replaced with a new MediaPlayer by every processRequest; audioFocusListener is the only code
     * that drives it.
     */
    private var dataPlayer: MediaPlayer? = null

    /**
     * Set partway through startRing and cleared first thing in stopRing. HeadsetReceiver reads it
     * to decide whether to apply the maximum-volume profile again.
     */
    private var ringStarted = false
    /**
     * Blocks a second ring. It is set at the start of startRing and cleared when startRing fails
     * or when stopRing has stopped and released the player.
     */
    private var ringing = false
    /**
     * True only when startRing found music playing and requested focus. stopRing reads it to
     * decide whether to abandon focus and send "play".
     */
    private var audioFocusHeld = false

    /**
     * Undoes startRing in three guarded stages: it unregisters listeners and releases the session,
     * clears the forced routing by reflection, then passes the saved values back and stops the
     * player. Each stage has its own try, so a failure in the first stage still lets the
     * home-screen launch and the later stages run.
     */
    @SuppressLint("PrivateApi")
    fun stopRing() {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("RING", 5, "RingService RingService.stopRing ")
        }

        // Cleared before anything else, so a headset broadcast that arrives during teardown takes
        // the non-ringing branches instead of applying the maximum-volume profile again.
        ringStarted = false

        // An exception anywhere in this block is logged and the remaining unregister steps in it
        // are skipped; the method then carries on with the home-screen launch.
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. So when no screen receiver exists, one is created and registered just so
            // the unregister below has something to remove.
            if (screenReceiver == null) {
                screenReceiver = ScreenStateReceiver()

                val screenFilter = IntentFilter()
                screenFilter.addAction(Intent.ACTION_USER_PRESENT)
                screenFilter.addAction(Intent.ACTION_SCREEN_OFF)

                AppController.getAppContext().registerReceiver(screenReceiver, screenFilter)
            }

            AppController.getAppContext().unregisterReceiver(screenReceiver)

            // Only non-null once processRequest has run.
            if (volumeObserver != null) {
                val resolver = AppController.getAppContext().contentResolver
                resolver.unregisterContentObserver(volumeObserver!!)
            }

            // Null unless initMediaSession has run; releasing it ends that session, so its volume
            // provider stops receiving volume keys.
            mediaSession?.release()

            // Set back to null after unregistering, so a second stopRing does not try to remove
            // the same HeadsetReceiver again.
            headsetPlugReceiver?.let { AppController.getAppContext().unregisterReceiver(it) }
            headsetPlugReceiver = null
        } catch (exception: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("RING", 5, "RingServiceRingService.stopRing()" + exception.message)
            }
        }

        val launchIntent = Intent(Intent.ACTION_MAIN)
        launchIntent.addCategory(Intent.CATEGORY_HOME)
        // setFlags comes first because it replaces any existing flags; the addFlags calls then add
        // to it. NEW_TASK is needed because the application context is not an activity.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        AppController.getAppContext().startActivity(launchIntent)

        try {
            // Hidden AudioSystem.setForceUse: clear the forced media routing
            audioSystemClass = Class.forName("android.media.AudioSystem")

            // getMethod matches the primitive int parameters only through Integer.TYPE, not the
            // boxed Integer class; the call passes (1, 0) as the HeadsetReceiver's clearing call
            // does.
            val params = arrayOfNulls<Class<*>>(2)
            params[0] = Integer.TYPE
            params[1] = Integer.TYPE

            val method = audioSystemClass!!.getMethod("setForceUse", *params)
            val args = arrayOfNulls<Any>(2)
            args[0] = 1
            args[1] = 0

            method.invoke(null, *args)
        } catch (exception: Exception) {
            // printStackTrace is wrapped in its own try. Only if it throws does stopRing return
            // early, which skips the profile restore and the player stop below.
            try {
                exception.printStackTrace()
            } catch (exception2: IllegalStateException) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("RING", 5, "RingServiceIllegleExc RingService.stopRing " + exception2.message)
                }
                return
            } catch (exception2: Exception) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage("RING", 5, "RingServiceException RingService.stopRing " + exception2.message)
                }
                return
            }
        }

        try {
            // Passes back the values startRing saved before it changed anything: music maximum,
            // getAudioMode result, getRingerMode result and speakerphone flag.
            SystemManager.AudioUtil.setAudioProfile(
                AppController.getAppContext(),
                maxVolume,
                systemVolume,
                ringtoneVolume,
                headsetConnected
            )

            // Focus was requested only when music was already playing, so only then is it
            // abandoned and the "play" command sent.
            if (audioFocusHeld) {
                (AppController.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(audioFocusListener)
                SystemManager.AudioUtil.sendMusicCommand(AppController.getAppContext(), "play")
                audioFocusHeld = false
            }

            if (Logger2.loggingEnabled) {
                Logger2.logMessage("ANTITHEFT", 3, "RingService : stop ")
            }

            // ringing is cleared only if stop and release both succeed. If the player is null, or
            // already released by an earlier stopRing, the exception is logged and ringing keeps
            // its value.
            ringtonePlayer!!.stop()
            ringtonePlayer!!.release()
            ringing = false
        } catch (exception: IllegalStateException) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("RING", 5, "RingServiceIllegleExc RingService.stopRing " + exception.message)
            }
        } catch (exception: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("RING", 5, "RingServiceException RingService.stopRing " + exception.message)
            }
        }
    }

    /**
     * Drives dataPlayer, not the ring tone. Full focus loss stops it, transient loss pauses it,
     * loss that allows ducking sets both channels to 0.2, and regaining focus sets 1.0 and starts
     * it again. The field is read at each callback, so it acts on the instance processRequest
     * created last.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        val player = this@RingService

        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> {
                player.dataPlayer!!.stop()
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                player.dataPlayer!!.pause()
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                player.dataPlayer!!.setVolume(0.2f, 0.2f)
            }

            AudioManager.AUDIOFOCUS_GAIN -> {
                player.dataPlayer!!.setVolume(1.0f, 1.0f)
                player.dataPlayer!!.start()
            }
        }
    }

    /**
     * Every reflective call in stopRing and HeadsetReceiver assigns it again instead of reusing
     * it, so it always holds the latest lookup.
     */
    private var audioSystemClass: Class<*>? = null

    /**
     * Registered by startRing and unregistered by stopRing. It reads the "state" extra: 1 and 0
     * both set audioMode to MODE_IN_COMMUNICATION and make the (1, 1) routing call. Any other
     * value resets the mode to MODE_NORMAL, makes the (1, 0) call and passes back the saved
     * profile.
     */
    private inner class HeadsetReceiver : BroadcastReceiver() {
        @SuppressLint("PrivateApi")
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.intent.action.HEADSET_PLUG") {
                val state = intent.getIntExtra("state", -1)
                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

                if (state != 0) {
                    // Reached for any state other than 0 and 1, for example the -1 default when
                    // the broadcast has no "state" extra.
                    if (state != 1) {
                        audioMode = AudioManager.MODE_NORMAL

                        try {
                            // Hidden AudioSystem.setForceUse: clear the forced media routing
                            audioSystemClass = Class.forName("android.media.AudioSystem")

                            val params = arrayOfNulls<Class<*>>(2)
                            params[0] = Integer.TYPE
                            params[1] = Integer.TYPE

                            val method = audioSystemClass!!.getMethod("setForceUse", *params)
                            val args = arrayOfNulls<Any>(2)
                            args[0] = 1
                            args[1] = 0

                            method.invoke(null, *args)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }

                        // Sits after the catch, so it runs even if the reflective call failed; it
                        // passes back every value startRing saved, including the saved
                        // speakerphone flag.
                        SystemManager.AudioUtil.setAudioProfile(
                            AppController.getAppContext(),
                            maxVolume,
                            systemVolume,
                            ringtoneVolume,
                            headsetConnected
                        )
                    } else {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "RING",
                                5,
                                "RingServiceRingService.onRecieve():isWiredHeadsetOn :true"
                            )
                        }

                        // Kept in the field, so a later startRing also passes
                        // MODE_IN_COMMUNICATION to setAudioProfile.
                        audioMode = AudioManager.MODE_IN_COMMUNICATION

                        // While a ring is running, the profile is applied with the music maximum,
                        // the current audioMode, RINGER_MODE_NORMAL and true. This call sits
                        // inside the try, so it is skipped if the reflective call fails.
                        if (ringStarted) {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage(
                                    "RING",
                                    5,
                                    "RingServiceRingService.onRecieve():isWiredHeadsetOn :isRingStarted:true"
                                )
                            }

                            try {
                                // Hidden AudioSystem.setForceUse: force media to the speaker
                                audioSystemClass = Class.forName("android.media.AudioSystem")

                                val params = arrayOfNulls<Class<*>>(2)
                                params[0] = Integer.TYPE
                                params[1] = Integer.TYPE

                                val method = audioSystemClass!!.getMethod("setForceUse", *params)
                                val args = arrayOfNulls<Any>(2)
                                args[0] = 1
                                args[1] = 1

                                method.invoke(null, *args)

                                // For example, with a music maximum of 15 this passes (15,
                                // MODE_IN_COMMUNICATION, RINGER_MODE_NORMAL, true).
                                SystemManager.AudioUtil.setAudioProfile(
                                    AppController.getAppContext(),
                                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                                    audioMode,
                                    AudioManager.RINGER_MODE_NORMAL,
                                    true
                                )
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }
                        } else {
                            if (Logger2.loggingEnabled) {
                                Logger2.logMessage(
                                    "RING",
                                    5,
                                    "RingServiceRingService.onRecieve():isWiredHeadsetOn :isRingStarted:false"
                                )
                            }

                            // Without a running ring, the same (1, 1) call is made. The profile
                            // then gets the saved maximum, mode and ringer mode with true in place
                            // of the saved speakerphone flag, and it is applied even if reflection
                            // fails.
                            try {
                                audioSystemClass = Class.forName("android.media.AudioSystem")

                                val params = arrayOfNulls<Class<*>>(2)
                                params[0] = Integer.TYPE
                                params[1] = Integer.TYPE

                                val method = audioSystemClass!!.getMethod("setForceUse", *params)
                                val args = arrayOfNulls<Any>(2)
                                args[0] = 1
                                args[1] = 1

                                method.invoke(null, *args)
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }

                            SystemManager.AudioUtil.setAudioProfile(
                                AppController.getAppContext(),
                                maxVolume,
                                systemVolume,
                                ringtoneVolume,
                                true
                            )
                        }
                    }
                } else {
                    // Apart from this log text, every step in this branch matches the state 1
                    // branch above, so state 0 and state 1 follow the same path.
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "RING",
                            5,
                            "RingServiceRingService.onRecieve():isWiredHeadsetOn :false"
                        )
                    }

                    // audioMode is overwritten just below, so only the second value reaches
                    // setAudioProfile.
                    audioMode = AudioManager.MODE_NORMAL

                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "RING",
                            5,
                            "RingServiceRingService.onRecieve():isWiredHeadsetOn :true"
                        )
                    }

                    audioMode = AudioManager.MODE_IN_COMMUNICATION

                    if (ringStarted) {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "RING",
                                5,
                                "RingServiceRingService.onRecieve():isWiredHeadsetOn :isRingStarted:true"
                            )
                        }

                        try {
                            audioSystemClass = Class.forName("android.media.AudioSystem")

                            val params = arrayOfNulls<Class<*>>(2)
                            params[0] = Integer.TYPE
                            params[1] = Integer.TYPE

                            val method = audioSystemClass!!.getMethod("setForceUse", *params)
                            val args = arrayOfNulls<Any>(2)
                            args[0] = 1
                            args[1] = 1

                            method.invoke(null, *args)

                            SystemManager.AudioUtil.setAudioProfile(
                                AppController.getAppContext(),
                                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                                audioMode,
                                AudioManager.RINGER_MODE_NORMAL,
                                true
                            )
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    } else {
                        if (Logger2.loggingEnabled) {
                            Logger2.logMessage(
                                "RING",
                                5,
                                "RingServiceRingService.onRecieve():isWiredHeadsetOn :isRingStarted:false"
                            )
                        }

                        try {
                            audioSystemClass = Class.forName("android.media.AudioSystem")

                            val params = arrayOfNulls<Class<*>>(2)
                            params[0] = Integer.TYPE
                            params[1] = Integer.TYPE

                            val method = audioSystemClass!!.getMethod("setForceUse", *params)
                            val args = arrayOfNulls<Any>(2)
                            args[0] = 1
                            args[1] = 1

                            method.invoke(null, *args)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }

                        SystemManager.AudioUtil.setAudioProfile(
                            AppController.getAppContext(),
                            maxVolume,
                            systemVolume,
                            ringtoneVolume,
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Registered on the system settings URI by processRequest and unregistered by stopRing.
     * processRequest first unregisters any earlier observer, so only one is registered at a time.
     */
    private var volumeObserver: VolumeObserver? = null
    /**
     * Created by startRing, or by stopRing when it is still null; it is never reset to null.
     */
    private var screenReceiver: ScreenStateReceiver? = null
    /**
     * Set by startRing once HeadsetReceiver is registered, and reset to null by stopRing.
     */
    private var headsetPlugReceiver: BroadcastReceiver? = null
    /**
     * Set by initMediaSession; stopRing releases it but does not clear the field.
     */
    private var mediaSession: MediaSessionCompat? = null

    private var notificationManager: NotificationManager? = null

    /**
     * The request fields are copied from the CommandRequest in processRequest and read by
     * sendResponse. Each new request overwrites them, even one that arrives while the device is
     * ringing.
     */
    private var requestId: String? = null
    private var requestNumber: String? = null
    /**
     * requestId, taken from extraData, is the first argument to SmsSender.sendMessage.
     * requestNumber, requestSender and requestTime go to sendEvent.
     */
    private var requestSender: String? = null

    private var requestTime: Long = 0L
    /**
     * 100 sends replies by SMS and suppresses the ring dialog, and 101 sends them through
     * sendEvent. Any other value shows the dialog but sends no reply.
     */
    private var requestType = 0

    /**
     * NEW_TASK is required when starting from the application context. REORDER_TO_FRONT and
     * CLEAR_TOP bring an existing dialog forward instead of stacking another. NO_HISTORY and
     * EXCLUDE_FROM_RECENTS keep it out of the back stack and the recents list.
     */
    fun launchRingDialog() {
        val dialogIntent = Intent(AppController.getAppContext(), RingDialogActivity::class.java)
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

        AppController.getAppContext().startActivity(dialogIntent)
    }

    /**
     * With the session marked PLAYING and its playback set to remote, volume key presses go to the
     * provider below instead of changing a stream volume.
     */
    fun initMediaSession() {
        mediaSession = MediaSessionCompat(AppController.getAppContext(), "PlayerService")
        mediaSession!!.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)

        val playbackState = PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_PLAYING, 0L, 0.0f)
            .build()

        mediaSession!!.setPlaybackState(playbackState)

        val audioManager =
            AppController.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // These locals shadow the maxVolume field, which this method leaves unchanged; the
        // provider's maximum and its current volume are both the music maximum.
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val stepVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        val volumeProvider: VolumeProviderCompat = object : VolumeProviderCompat(
            1,
            maxVolume,
            stepVolume
        ) {
            // Down (negative) and up (positive) make the same call, so either key applies the loud
            // profile again, and direction 0 does nothing. For example, with a music maximum of
            // 15, pressing volume down calls setAudioProfile(15, MODE_NORMAL, RINGER_MODE_NORMAL,
            // true).
            override fun onAdjustVolume(direction: Int) {
                if (direction < 0) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "CAT_ALARM_UI",
                            3,
                            "RingServiceonReceive : Volume Down  VolumeProviderCompat"
                        )
                    }

                    SystemManager.AudioUtil.setAudioProfile(
                        AppController.getAppContext(),
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                        AudioManager.MODE_NORMAL,
                        AudioManager.RINGER_MODE_NORMAL,
                        true
                    )
                }

                if (direction > 0) {
                    if (Logger2.loggingEnabled) {
                        Logger2.logMessage(
                            "CAT_ALARM_UI",
                            3,
                            "RingServiceonReceive : Volume Up  VolumeProviderCompat"
                        )
                    }

                    SystemManager.AudioUtil.setAudioProfile(
                        AppController.getAppContext(),
                        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                        AudioManager.MODE_NORMAL,
                        AudioManager.RINGER_MODE_NORMAL,
                        true
                    )
                }
            }
        }

        // Setting remote playback is what routes volume keys to onAdjustVolume; setActive(true)
        // then lets the session receive them.
        mediaSession!!.setPlaybackToRemote(volumeProvider)
        mediaSession!!.setActive(true)
    }

    /**
     * processRequest calls this after storing the request, because sendResponse reads the stored
     * fields to choose the reply channel. A repeated call while ringing only sends the
     * acknowledgement again.
     */
    fun startRing() {
        if (ringing) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("RING", 3, "RingServiceAlready ringing.")
            }

            val ackMessage = ResourceUtils2.getString2(StringIds3.control_msg_ring_ack)
            sendResponse(ackMessage, "SUCCESS", null)
            return
        }

        // Set before the try, so a concurrent or repeated call sees it and returns early while
        // setup below runs.
        ringing = true

        try {
            // A new ScreenStateReceiver replaces the field on every call; stopRing unregisters
            // whichever one the field holds.
            screenReceiver = ScreenStateReceiver()

            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_USER_PRESENT)
            filter.addAction(Intent.ACTION_SCREEN_OFF)

            AppController.getAppContext().registerReceiver(screenReceiver, filter)

            val context = AppController.getAppContext()
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // MediaPlayer.create returns null if creation fails; the later !! then throws, and the
            // catch sends the error reply.
            ringtonePlayer = MediaPlayer.create(context, MiscIds.ring)
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            ringtoneVolume = SystemManager.AudioUtil.getRingerMode(AppController.getAppContext())
            headsetConnected = SystemManager.AudioUtil.isSpeakerphoneOn(AppController.getAppContext())
            systemVolume = SystemManager.AudioUtil.getAudioMode(AppController.getAppContext())

            // The ringer mode is switched only after getRingerMode has saved the user's value, so
            // stopRing gets the value from before the ring.
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL)
            // HEADSET_PLUG is a sticky broadcast, so registering can deliver the current headset
            // state at once; by then ringStarted is already true.
            ringStarted = true

            val headsetReceiver = HeadsetReceiver()
            val headsetFilter = IntentFilter("android.intent.action.HEADSET_PLUG")

            AppController.getAppContext().registerReceiver(headsetReceiver, headsetFilter)
            headsetPlugReceiver = headsetReceiver

            // Uses the current audioMode, which is MODE_NORMAL unless a headset broadcast has
            // changed it.
            SystemManager.AudioUtil.setAudioProfile(
                AppController.getAppContext(),
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                audioMode,
                AudioManager.RINGER_MODE_NORMAL,
                true
            )

            if (SystemManager.AudioUtil.isMusicActive(AppController.getAppContext())) {
                if (Logger2.loggingEnabled) {
                    Logger2.logMessage(
                        "RING",
                        5,
                        "RingServiceRingService.isMusicActive():true"
                    )
                }

                // audioFocusHeld is set before requestAudioFocus and whatever its result.
                audioFocusHeld = true
                audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
            } else if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "RING",
                    5,
                    "RingServiceRingService.isMusicActive():false"
                )
            }

            // Looping is turned on right after start, so the sound repeats until stopRing stops
            // it.
            ringtonePlayer!!.start()
            ringtonePlayer!!.isLooping = true

            val message = ResourceUtils2.getString2(StringIds3.control_msg_ring_ack)
            sendResponse(message, "SUCCESS", null)
        } catch (exception: Exception) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage(
                    "RING",
                    5,
                    "RingServiceRingService.startRing()" + exception.message
                )
            }

            // Cleared so that the next command tries again instead of getting the already-ringing
            // acknowledgement; the error reply carries status FAILED and code "108".
            ringing = false

            val errorMessage = ResourceUtils2.getString2(StringIds3.control_msg_ring_error)
            sendResponse(errorMessage, "FAILED", "108")
        }
    }

    /**
     * Order matters here. The request fields are stored before the ringing check, so even the
     * early acknowledgement goes to the new requester. The dialog opens before startRing, and
     * validateAlert runs after it even when startRing failed, since startRing catches its own
     * exceptions.
     */
    fun processRequest(request: CommandRequest) {
        // This main-looper Handler is given to VolumeObserver, so its callbacks run on the main
        // thread; handleMessage does nothing.
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(message: Message) {
                // Nothing to handle.
            }
        }

        volumeObserver?.let { AppController.getAppContext().contentResolver.unregisterContentObserver(it) }
        volumeObserver = VolumeObserver(AppController.getAppContext(), handler)

        // notifyForDescendants is true, so a change to any entry under Settings.System reaches the
        // observer, not only the base URI.
        AppController.getAppContext().contentResolver.registerContentObserver(
            Settings.System.CONTENT_URI,
            true,
            volumeObserver!!
        )

        notificationManager =
            AppController.getAppContext().applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        requestType = request.type
        requestSender = request.action
        requestNumber = request.requestToken
        requestTime = request.timestamp
        requestId = request.extraData
        // The previous player is released before it is replaced, so audioFocusListener always acts
        // on the newest instance.
        dataPlayer?.release()
        dataPlayer = MediaPlayer()

        if (ringing) {
            val ackMessage = ResourceUtils2.getString2(StringIds3.control_msg_ring_ack)
            sendResponse(ackMessage, "SUCCESS", null)
            return
        }

        if (requestType != 100) {
            launchRingDialog()
        }

        startRing()

        val alertTitle = ResourceUtils2.getString2(StringIds3.msg_at_device_ring)
        val alertText = ResourceUtils2.getString2(StringIds3.msg_at_device_ring_reason)

        AntitheftAlarmHelper.validateAlert(alertTitle, alertText, requestType)
    }

    /**
     * Picks the reply channel from requestType. For type 100, the !! on requestId throws if the
     * request's extraData was null.
     */
    private fun sendResponse(response: String, status: String, errorCode: String?) {
        if (requestType == 100) {
            SmsSender.sendMessage(requestId!!, response, TelephonyInfo.sim1Slot)
        } else if (requestType == 101) {
            // The arguments map by position: requestNumber to senderId, status to deviceId,
            // requestSender to message, errorCode to logId and requestTime to date.
            sendEvent(requestNumber, status, requestSender, errorCode, requestTime)
        }
    }

    companion object {
        const val LOG_TAG = "RingService"

        private var instance: RingService? = null

        /**
         * Synchronized, so concurrent first calls create only one instance; the result is never
         * null once this returns, despite the nullable type.
         */
        @Synchronized
        fun getInstance(): RingService? {
            if (instance == null) {
                instance = RingService()
            }

            return instance
        }

        /**
         * Builds the status request from its five arguments in order and passes it to
         * RdmUtil.removeRecord. A null result from createCommandStatusRequest throws
         * NullPointerException here.
         */
        private fun sendEvent(
            senderId: String?,
            deviceId: String,
            message: String?,
            logId: String?,
            date: Long
        ) {
            val requestEntity =
                AntitheftPushController.createCommandStatusRequest(
                    senderId,
                    deviceId,
                    message,
                    logId,
                    date
                )

            RdmUtil.removeRecord(requestEntity!!)
        }
    }
}
