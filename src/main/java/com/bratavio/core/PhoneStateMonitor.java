package com.bratavio.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.bratavio.lib.system.telephony.TelephonyInfo;
import com.bratavio.platform.features.FeatureChecker;

/**
 * Registers the phone listener only on a background thread, once settings are expanded and not
 * visible.
 */
public class PhoneStateMonitor implements Runnable, EventListener3, ProgressCallback {

    /**
     * Stays null when the permission is missing at registration time.
     */
    PhoneListener phoneListener = null;

    /**
     * Registers the phone state listener when the phone state permission is granted.
     */
    private void registerPhoneListener() {

        // check whether to register listener or not
        if ( !FeatureChecker.hasPermission("android.permission.READ_PHONE_STATE") ) {
            // Without the permission no listener is created and nothing is registered.
            return;
        }

        // create listener
        if ( phoneListener != null ) {
            return;
        }
        phoneListener = new PhoneListener();

        //get the phonemanager
        TelephonyManager tm = (TelephonyManager) AppController.getInstance().getContext().getSystemService( Context.TELEPHONY_SERVICE );

        //start listening to state changes
        tm.listen( phoneListener, 9 );

        // Runs only when the permission check passed, after listening has started.
        TelephonyInfo.getInstance( AppController.getAppContext() );
    }

    //callback when settings status changed
    @Override
    public int onEvent( int id, Object param ) {
        // Event 65 returns 2 whether or not work was posted. All other ids return 3.
        switch ( id ) {
        case 65: {
            NotificationItem settings = AppController.getInstance().getSettings();
            // Same condition as in onStart, so a later settings change can still trigger
            // registration.
            if ( settings.isExpanded() && !settings.isVisible() ) {
                AppMessageHandler invoker = BackgroundHandler.getInstance();
                invoker.post( this );
            }

            // state changed
            return 2;
        }

        default: {
            // not interesting event
        }
            break;
        }

        return 3;
    }

    //start of Phone State monitoring
    @Override
    public void onStart() {
        AppController pRt = AppController.getInstance();
        NotificationItem pcSettings = pRt.getSettings();

        // Permission is checked separately here; registration checks it again later.
        if ( FeatureChecker.hasPermission( "android.permission.READ_PHONE_STATE" ) ) {
            TelephonyInfo.getInstance( pRt.getContext() );
        }

        // When the condition already holds, the task is posted at once. Otherwise the notifier
        // waits for a settings change.
        if ( pcSettings.isExpanded() && !pcSettings.isVisible() ) {
            AppMessageHandler invoker = BackgroundHandler.getInstance();
            invoker.post( this );
        } else {
            //register the callback for settings changes
            pRt.addNotifier( 6, this, 0 );
        }
    }

    //runs on background thread
    @Override
    public void run() {

        //remove the notification 
        AppController pRt = AppController.getInstance();
        // Removed first, so later events after registration post no further runs.
        pRt.removeNotifier( 6, this, 0 );

        //register phone state listener
        registerPhoneListener();
    }

    @Override
    public void onProgress( int completed, int max ) {

    }

    @Override
    public void onFinish() {

    }
}
