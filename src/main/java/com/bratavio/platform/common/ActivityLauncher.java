package com.bratavio.platform.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.bratavio.core.antitheft.BlockEvent;
import com.bratavio.platform.ScreenId;

/**
 * Navigation between the legacy screens: remembers the screen that a recovery flow (forgot code,
 * security answers) returns to, starts screens and the contact picker.
 */
public final class ActivityLauncher {
    private static final ActivityLauncher INSTANCE = new ActivityLauncher();
    private static final int REQUEST_PICK_CONTACT = 1;

    private ScreenId returnScreen;

    private ActivityLauncher() {
    }

    public static ActivityLauncher getInstance() {
        return INSTANCE;
    }

    public void setReturnScreen(ScreenId screen) {
        returnScreen = screen;
    }

    public void launch(ScreenId screen) {
        setReturnScreen(screen);
    }

    public void open(ScreenId screen) {
        setReturnScreen(screen);
    }

    public void setCurrentScreen(ScreenId screen) {
        setReturnScreen(screen);
    }

    public ScreenId getCurrentScreen() {
        return returnScreen;
    }

    public void setPendingScreen(ScreenId screen) {
        setReturnScreen(screen);
    }

    public ScreenId getPendingScreen() {
        return returnScreen;
    }

    public void launch(Context context, Class<?> screen) {
        startScreen(context, screen);
    }

    public static void startScreen(Context context, Class<?> screen) {
        Intent intent = new Intent(context, screen);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the phone's contact list; the pick comes back to the activity's onActivityResult. */
    public static void pickContact(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_PICK_CONTACT);
    }

    /** Hands the number of a picked contact to the listener; other results are ignored. */
    public static void handleContactPickResult(int requestCode, int resultCode, Intent data, Activity activity,
            ContactPickListener listener) {
        if (requestCode != REQUEST_PICK_CONTACT || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String number = null;
        Cursor cursor = activity.getContentResolver().query(uri,
                new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    number = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        listener.onNumberPicked(number);
    }

    /** The extras that hand an anti-theft report event to its detail screen. */
    public static Bundle toBundle(BlockEvent event) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", event.getEventId());
        bundle.putLong("timestamp", event.getTime());
        bundle.putString("event", event.getEvent());
        bundle.putString("reason", event.getReason());
        bundle.putInt("type", event.getType());
        return bundle;
    }

    /** The event that toBundle handed on. */
    public static BlockEvent fromBundle(Bundle bundle) {
        BlockEvent event = new BlockEvent(bundle.getLong("timestamp"), bundle.getString("event"),
                bundle.getString("reason"));
        event.setEventId(bundle.getInt("id"));
        event.setType(bundle.getInt("type"));
        return event;
    }
}
