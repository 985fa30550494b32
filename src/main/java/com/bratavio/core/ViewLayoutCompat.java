package com.bratavio.core;

import android.annotation.SuppressLint;
import android.view.View;

class ViewLayoutCompat extends MatrixHelper {
   /**
    * This is static, so it is shared by every instance. Once cleared it stays false for the life
    * of the process, and every call does nothing.
    */
   private static boolean sSetLeftTopRightBottomSupported = true;

   @Override
   @SuppressLint("NewApi")
   public void setLeftTopRightBottom(View target, int left, int top, int right, int bottom) {
      // The platform method may be missing; stop calling it after the first failure.
      if(sSetLeftTopRightBottomSupported) {
         try {
            target.setLeftTopRightBottom(left, top, right, bottom);
         } catch (NoSuchMethodError e) {
            sSetLeftTopRightBottomSupported = false;
         }
      }

   }
}
