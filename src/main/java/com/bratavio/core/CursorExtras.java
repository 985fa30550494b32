/*
 * Static helper that attaches the given Bundle to a Cursor as its extras.
 */
package com.bratavio.core;

import android.database.Cursor;
import android.os.Bundle;

public final class CursorExtras {
    public static void setCursorExtras(Cursor cursor, Bundle extras) {
        cursor.setExtras(extras);
    }
}
