/*
 * Static pass-throughs to Android's Drawable and TypedArray methods: each forwards its arguments
 * unchanged and returns, or throws, whatever the framework call does.
 */
package com.bratavio.core;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DrawableInflaters {

  public static Drawable createFromXmlInner(
    Resources r,
    XmlPullParser parser,
    AttributeSet attrs,
    Resources.Theme theme)
    throws XmlPullParserException, IOException {
        // The parser should be on the drawable element's start tag; theme resolves theme attribute
        // references and may be null.
        return Drawable.createFromXmlInner(r, parser, attrs, theme);
  }

  public static void inflate(
    Drawable drawable,
    Resources r,
    XmlPullParser parser,
    AttributeSet attrs,
    Resources.Theme theme)
    throws XmlPullParserException, IOException {
    drawable.inflate(r , parser,  attrs , theme);
  }

  public static int  getChangingConfigurations(TypedArray a) {
     return a.getChangingConfigurations();
  }

}
