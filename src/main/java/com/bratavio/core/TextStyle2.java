/*
 * Reads a text appearance style once, in the constructor, and later applies it to a TextPaint. The
 * typeface is resolved lazily and kept across calls. updateTypeface fills a fallback, loadFontSync
 * tries the font resource synchronously, and fetchFontAsync requests it through FontResources and
 * reports through FontLoadCallback. applyShadowAndColor is the widest entry point: it runs
 * updateMeasureState, then sets color and shadow. applyFont writes the typeface, faked style, size
 * and letter spacing.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

public class TextStyle2 {
    private static final String TAG = "TextAppearance";
    private float textSize;
    private Typeface typeface;
    /**
     * Set true after any sync or async load attempt, whether it succeeds or fails, and whenever
     * fontId is 0. Once true, loadFontSync returns the held typeface at once and fetchFontAsync
     * answers immediately, so a failed resource is not retried.
     */
    private boolean fontLoaded = false;
    private final int fontId;
    public final String fontFamily;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    private ColorStateList textColor;
    public final ColorStateList textColorHint;
    public final ColorStateList textColorLink;
    public final int textStyle;
    public final int typefaceStyle;
    public final boolean allCaps;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;

    public TextStyle2(Context context, int textAppearanceId) {
        // Absent attributes take the defaults given in the get calls: size 0, textStyle 0,
        // typefaceStyle 1, fontId 0 and a null fontFamily.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(textAppearanceId, TextAppearanceStyleable.TextAppearance);
        setTextSize(obtainStyledAttributes.getDimension(TextAppearanceStyleable.TextAppearance_android_textSize, 0.0f));
        setTextColor(ThemeResources.getColorStateList(context, obtainStyledAttributes, TextAppearanceStyleable.TextAppearance_android_textColor));
        textColorHint = ThemeResources.getColorStateList(context, obtainStyledAttributes, TextAppearanceStyleable.TextAppearance_android_textColorHint);
        textColorLink = ThemeResources.getColorStateList(context, obtainStyledAttributes, TextAppearanceStyleable.TextAppearance_android_textColorLink);
        textStyle = obtainStyledAttributes.getInt(TextAppearanceStyleable.TextAppearance_android_textStyle, 0);
        typefaceStyle = obtainStyledAttributes.getInt(TextAppearanceStyleable.TextAppearance_android_typeface, 1);
        // getFontFamilyIndex picks which of the two fontFamily attribute indices to read; fontId
        // and fontFamily both come from that single index.
        int fontFamilyIndex = ThemeResources.getFontFamilyIndex(obtainStyledAttributes, TextAppearanceStyleable.TextAppearance_fontFamily, TextAppearanceStyleable.TextAppearance_android_fontFamily);
        fontId = obtainStyledAttributes.getResourceId(fontFamilyIndex, 0);
        fontFamily = obtainStyledAttributes.getString(fontFamilyIndex);
        allCaps = obtainStyledAttributes.getBoolean(TextAppearanceStyleable.TextAppearance_textAllCaps, false);
        shadowColor = ThemeResources.getColorStateList(context, obtainStyledAttributes, TextAppearanceStyleable.TextAppearance_android_shadowColor);
        shadowDx = obtainStyledAttributes.getFloat(TextAppearanceStyleable.TextAppearance_android_shadowDx, 0.0f);
        shadowDy = obtainStyledAttributes.getFloat(TextAppearanceStyleable.TextAppearance_android_shadowDy, 0.0f);
        shadowRadius = obtainStyledAttributes.getFloat(TextAppearanceStyleable.TextAppearance_android_shadowRadius, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(textAppearanceId, TextAppearanceStyleable.MaterialTextAppearance);
        // Presence is recorded separately, so an explicit letterSpacing of 0 is still applied
        // while an absent one leaves the paint's spacing untouched.
        hasLetterSpacing = obtainStyledAttributes2.hasValue(TextAppearanceStyleable.MaterialTextAppearance_android_letterSpacing);
        letterSpacing = obtainStyledAttributes2.getFloat(TextAppearanceStyleable.MaterialTextAppearance_android_letterSpacing, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    private void updateTypeface() {
        String family;
        // Only acts when no typeface is held yet, and a family name is tried before typefaceStyle.
        // Once a typeface is set, later calls keep it.
        if (this.typeface == null && (family = this.fontFamily) != null) {
            this.typeface = Typeface.create(family, textStyle);
        }
        if (this.typeface == null) {
            // Fall back to the android:typeface value: 1 sans, 2 serif, 3 monospace
            int i2 = this.typefaceStyle;
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        // Any other value, including 0, uses the default typeface.
                        this.typeface = Typeface.DEFAULT;
                    } else {
                        this.typeface = Typeface.MONOSPACE;
                    }
                } else {
                    this.typeface = Typeface.SERIF;
                }
            } else {
                this.typeface = Typeface.SANS_SERIF;
            }
            // The chosen family is re-created with textStyle; for example, typefaceStyle 2 with
            // textStyle 1 gives a bold serif.
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    private boolean canLoadFontResource(Context context) {
        // Returns true when FontUtils reports platform support; otherwise it returns true only
        // when fontId is nonzero and FontResources already holds a cached typeface for it. Callers
        // use the result to choose loadFontSync over the async path.
        if (FontUtils.isPlatformSupported()) {
            return true;
        }
        int i = this.fontId;
        return (i != 0 ? FontResources.getCachedTypeface(context, i) : null) != null;
    }

    public Typeface getFont() {
        updateTypeface();
        return this.typeface;
    }

    public Typeface loadFontSync(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        // A restricted context skips loading and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                Typeface loadTypefaceSync = FontResources.loadTypefaceSync(context, this.fontId);
                // A null result leaves typeface null, so updateTypeface below fills the fallback;
                // a non-null result is re-created with textStyle.
                this.typeface = loadTypefaceSync;
                if (loadTypefaceSync != null) {
                    this.typeface = Typeface.create(loadTypefaceSync, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e2) {
                Log.d(TAG, "Error loading font " + this.fontFamily, e2);
            }
        }
        updateTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    public void fetchFontAsync(Context context, FontLoadCallback fontCallback) {
        if (canLoadFontResource(context)) {
            loadFontSync(context);
        } else {
            updateTypeface();
        }
        int i = this.fontId;
        // fontId 0 means there is no font resource to fetch, so the current fallback counts as
        // final.
        if (i == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            // Answers synchronously with true as the second argument; the async success path below
            // passes false, which lets callers tell the two cases apart.
            fontCallback.onFontRetrieved(this.typeface, true);
        } else {
            try {
                // Both outcomes set fontLoaded, so a later call answers immediately instead of
                // requesting again.
                FontResources.requestFont(context, i, new FontResources.FontCallback() {
                    @Override
                    public void onFontRetrieved(Typeface typeface) {
                        TextStyle2.this.typeface = Typeface.create(typeface, TextStyle2.this.textStyle);
                        TextStyle2.this.fontLoaded = true;
                        fontCallback.onFontRetrieved(TextStyle2.this.typeface, false);
                    }

                    @Override
                    public void onFontRetrievalFailed(int i2) {
                        TextStyle2.this.fontLoaded = true;
                        fontCallback.onFontRetrievalFailed(i2);
                    }
                }, null);
            } catch (Resources.NotFoundException e) {
                this.fontLoaded = true;
                // The codes reported here are 1 for a missing resource and -3 for any other
                // exception. Failures reported by FontResources pass their own code through
                // unchanged.
                fontCallback.onFontRetrievalFailed(1);
            } catch (Exception e2) {
                Log.d(TAG, "Error loading font " + this.fontFamily, e2);
                this.fontLoaded = true;
                fontCallback.onFontRetrievalFailed(-3);
            }
        }
    }

    public void updateDrawState(Context context, TextPaint textPaint, FontLoadCallback fontCallback) {
        // Paints with whatever typeface is available now, and fetchFontAsync reapplies the font if
        // one is retrieved. On failure the paint keeps this first typeface.
        applyFont(context, textPaint, getFont());
        fetchFontAsync(context, new FontLoadCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean z) {
                TextStyle2.this.applyFont(context, textPaint, typeface);
                fontCallback.onFontRetrieved(typeface, z);
            }

            @Override
            public void onFontRetrievalFailed(int i) {
                fontCallback.onFontRetrievalFailed(i);
            }
        });
    }

    public void applyFont(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface resolve = FontCompat.resolve(context, typeface);
        if (resolve != null) {
            typeface = resolve;
        }
        textPaint.setTypeface(typeface);
        // Fake the style bits the typeface itself cannot render
        int style = textStyle & ~typeface.getStyle();
        // Worked example: textStyle 3 with a typeface whose style is 1 gives 3 & ~1 = 2, so fake
        // bold stays off and the skew is -0.25.
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(textSize);
        if (hasLetterSpacing) {
            textPaint.setLetterSpacing(letterSpacing);
        }
    }

    public void updateMeasureState(Context context, TextPaint textPaint, FontLoadCallback fontCallback) {
        // When the font can be loaded synchronously, the paint gets it at once and fontCallback is
        // never called. Otherwise this takes the draw path, with its callbacks.
        if (canLoadFontResource(context)) {
            applyFont(context, textPaint, loadFontSync(context));
        } else {
            updateDrawState(context, textPaint, fontCallback);
        }
    }

    public void applyShadowAndColor(Context context, TextPaint textPaint, FontLoadCallback fontCallback) {
        updateMeasureState(context, textPaint, fontCallback);
        ColorStateList colorStateList = this.textColor;
        // The color is picked for the paint's drawableState, falling back to the list's default
        // color. A null textColor uses a fixed fallback color, and a null shadowColor uses 0.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        float f = this.shadowRadius;
        float f2 = this.shadowDx;
        float f3 = this.shadowDy;
        ColorStateList colorStateList2 = this.shadowColor;
        textPaint.setShadowLayer(f, f2, f3, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    public ColorStateList getTextColor() {
        return this.textColor;
    }

    public float getTextSize() {
        return this.textSize;
    }

    /**
     * textColor is the only color that can change after construction; the new value takes effect
     * on the next applyShadowAndColor.
     */
    public void setTextColor(ColorStateList colorStateList) {
        this.textColor = colorStateList;
    }

    public void setTextSize(float f) {
        this.textSize = f;
    }
}
