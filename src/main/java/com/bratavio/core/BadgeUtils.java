/*
 * Static drawable and badge helpers. They read an AttributeSet from the root tag of an XML
 * resource, tint drawables, stack a badge over a base drawable, build a PorterDuff tint filter and
 * add a checked value to a state array. The methods share no state, and tintDrawable is the public
 * way into the private applyTint.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.IOException;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Util class for badges.
 */
public final class BadgeUtils {

  /**
   * Loads the badge XML attributes set.
   *
   * @param context the context used to find the resource.
   * @param resId the resource ID from which to get the attributes.
   * @param tagName the tag name used to get the attributes.
   * @return an {@link AttributeSet} containing a set of attributes.
   */
  public static AttributeSet loadAttributeSet(Context context, int resId, CharSequence tagName) {
    // Any parse or IO failure, including a missing or misnamed root tag, surfaces as
    // Resources.NotFoundException naming the resource id in hex, with the original error as cause.
    try {
      XmlResourceParser parser = context.getResources().getXml(resId);
      int type;
      while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        // Empty loop.
      }
      if (type != XmlPullParser.START_TAG) {
        throw new XmlPullParserException("No start tag found");
      }
      if (!TextUtils.equals(parser.getName(), tagName)) {
        throw new XmlPullParserException("Must have a <" + tagName + "> start tag");
      }
      return Xml.asAttributeSet(parser);
    } catch (XmlPullParserException | IOException e) {
      Resources.NotFoundException nfe = new Resources.NotFoundException("Can't load badge resource ID #0x" + Integer.toHexString(resId));
      nfe.initCause(e);
      throw nfe;
    }
  }

  public static void setDrawableTint(Drawable drawable, int color) {
    // A transparent color clears the tint list instead of tinting with a fully transparent color.
    boolean hasColor = color != Color.TRANSPARENT;
    if (hasColor) {
      DrawableTintHelper.setTint(drawable, color);
    } else {
      DrawableTintHelper.setTintList(drawable, null);
    }
  }

  private static Drawable applyTint(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode, boolean isThemeDrawable) {
    if (drawable == null) {
      return null;
    }
    if (colorStateList != null) {
      // Wrapping and mutating happen only when a tint list is given; mutate gives the drawable its
      // own state so tint changes do not reach other drawables sharing it.
      drawable = DrawableTintHelper.wrap(drawable).mutate();
      if (mode != null) {
        DrawableTintHelper.setTintMode(drawable, mode);
      }
    } else if (isThemeDrawable) {
      drawable.mutate();
    }
    return drawable;
  }

  public static Drawable combineDrawables(Drawable primary, Drawable secondary) {
    if (primary == null) {
      return secondary;
    }
    if (secondary == null) {
      return primary;
    }
    LayerDrawable drawable = new LayerDrawable(new Drawable[] { primary, secondary });
    int width = primary.getIntrinsicWidth();
    int height = primary.getIntrinsicHeight();
    // A secondary with no intrinsic size (-1) takes the primary's size. A larger one is fitted
    // inside the primary with its aspect ratio kept: primary 24x24 and secondary 48x24 give ratio
    // 2.0 >= 1.0, so width 24 and height 12. A smaller one keeps its own size.
    if (secondary.getIntrinsicWidth() != -1 && secondary.getIntrinsicHeight() != -1) {
      if (secondary.getIntrinsicWidth() > primary.getIntrinsicWidth() || secondary.getIntrinsicHeight() > primary.getIntrinsicHeight()) {
        float intrinsicWidth = (float) secondary.getIntrinsicWidth() / secondary.getIntrinsicHeight();
        if (intrinsicWidth >= (float) primary.getIntrinsicWidth() / primary.getIntrinsicHeight()) {
          width = primary.getIntrinsicWidth();
          height = (int) (width / intrinsicWidth);
        } else {
          height = primary.getIntrinsicHeight();
          width = (int) (height * intrinsicWidth);
        }
      } else {
        width = secondary.getIntrinsicWidth();
        height = secondary.getIntrinsicHeight();
      }
    }
    drawable.setLayerSize(1, width, height);
    // Gravity 17 (Gravity.CENTER) centers the secondary layer over the primary.
    drawable.setLayerGravity(1, 17);
    return drawable;
  }

  public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
    if (tint == null || tintMode == null) {
      return null;
    }
    // Picks the tint color for the drawable's current state, falling back to transparent.
    int drawableState = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
    return new PorterDuffColorFilter(drawableState, tintMode);
  }

  /**
   * Returns the array unchanged if 16842912 is already present. Otherwise it writes the value into
   * the first 0 slot of a clone, or appends it to a copy one element longer. {5, 0, 7} becomes {5,
   * 16842912, 7}, and {5, 7} becomes {5, 7, 16842912}. The caller's array is never modified.
   */
  public static int[] addCheckedState(int[] states) {
    int i = 0;
    while (i < states.length) {
      int stateSet = states[i];
      if (stateSet == 16842912) {
        return states;
      }
      if (stateSet == 0) {
        states = (int[]) states.clone();
        states[i] = 16842912;
        return states;
      }
      i ++;
    }

    int[] newSet = Arrays.copyOf(states, states.length + 1);
    int idx = states.length;
    newSet[idx] = 16842912;
    return newSet;
  }

  public static Drawable tintDrawable(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
    return applyTint(drawable, tint, tintMode, false);
  }
}
