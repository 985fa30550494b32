/*
 * Creates an android.view.ContentInfo.Builder from clip data and a source code; ContentInfo exists
 * only from API level 31.
 */
package com.bratavio.core;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoBuilderFactory {
   public static ContentInfo.Builder newBuilder(ClipData data, int source) {
      return new ContentInfo.Builder(data, source);
   }
}
