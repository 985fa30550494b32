/*
 * Static pass-throughs to the Cursor methods that get and set its list of notification URIs.
 */
package com.bratavio.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public final class CursorNotificationUtil {
  public static List<Uri> getNotificationUris(Cursor cursor) {
    return cursor.getNotificationUris();
  }

  /**
   * The resolver and the URI list go to the cursor unchanged.
   */
  public static void setNotificationUris(Cursor cursor, ContentResolver cr, List<Uri> uris) {
    cursor.setNotificationUris(cr, uris);
  }
}
