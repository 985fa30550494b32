/*
 * Declares setters that apply a ColorStateList tint and a PorterDuff blend mode to compound
 * drawables.
 */
package com.bratavio.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface CompoundDrawableTintable {
   void setSupportCompoundDrawablesTintList(ColorStateList tint);

   void setSupportCompoundDrawablesTintMode(PorterDuff.Mode mode);
}
