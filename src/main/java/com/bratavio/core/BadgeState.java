/*
 * Resolves a badge's look and text settings from three layers, and keeps both the caller's
 * override layer and the merged result. The constructor takes a BadgeParams of overrides and reads
 * the Badge styled attributes. For each field it keeps the override when set, otherwise the
 * attribute, otherwise a resource or built-in default. The merged copy goes into state and the
 * override object becomes defaultParams. Getters read only state, while setAlpha writes both
 * layers so they agree. BadgeParams is Parcelable, so the override layer can be saved and later
 * passed back into the constructor.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

import com.google.android.material.drawable.DrawableUtils;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearance;

import java.util.Locale;

/** Holds all the state for a badge. */
public final class BadgeState {

  /** Holds all the default values needed for a badge. */
  public static final class BadgeParams implements Parcelable {

    /**
     * Style resource that obtainStyledAttributes parses for the badge tag; 0 means no badge XML is
     * parsed and no AttributeSet is passed.
     */
    @StyleRes
    private int badgeStyleRes;

    /**
     * Boxed so null can mean not set, in which case the constructor falls back to the
     * backgroundColor attribute.
     */
    @Nullable private Integer backgroundColorValue;

    @Nullable private Integer textColorValue;

    /**
     * Full opacity by default; the constructor also maps -2 to 255.
     */
    private int alphaValue = 255;

    /**
     * -2 marks not set and lets the constructor read the number attribute; in the resolved state
     * -1 means the badge shows no number, see hasNumber.
     */
    private int numberValue = -2;

    /**
     * -2 marks not set; the constructor then reads maxCharacterCount, falling back to 4.
     */
    private int maxCharacterCountValue = -2;

    /**
     * Boxed, so a null read back from a parcel is possible; the constructor treats null as
     * visible.
     */
    private Boolean visibleValue = true;

    @Nullable private CharSequence contentDescriptionValue;

    /**
     * Plurals resource; 0 makes the constructor use BadgeStringIds.mtrl_badge_content_description.
     */
    @PluralsRes
    private int contentDescriptionResValue;

    /**
     * The boxed and primitive fields here hold different things: this boxed one is the horizontal
     * offset used with text, while the int below holds the string resource returned by
     * getExceedMaxContentDescriptionRes.
     */
    @Nullable private Integer horizontalOffsetWithTextValueBoxed;
    /**
     * Not part of the parcel, so after a restore it is 0, which the constructor replaces with
     * mtrl_exceed_max_badge_number_content_description.
     */
    private int horizontalOffsetWithTextValue;

    @Nullable private Integer verticalOffsetWithTextValue;

    @Nullable private Integer badgeGravityValue;

    @Nullable private Integer horizontalOffsetValue;

    @Nullable private Integer verticalOffsetValue;

    @Nullable private Integer badgeVerticalPaddingValue;

    @Nullable private Integer extraPaddingValue;

    /**
     * Null lets the constructor pick the default locale, using the FORMAT category from API level
     * N on.
     */
    @Nullable private Locale localeValue;

    public BadgeParams() {}

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
      // Fields are read back in this exact order by the Parcel constructor; adding, removing or
      // moving a field means changing both.
      out.writeInt(this.badgeStyleRes);
      // writeSerializable keeps null boxed values, so a not-set value stays not set after the
      // round trip.
      out.writeSerializable(this.backgroundColorValue);
      out.writeSerializable(this.textColorValue);
      out.writeInt(this.alphaValue);
      out.writeInt(this.numberValue);
      out.writeInt(this.maxCharacterCountValue);
      // Only the text is kept, so a styled CharSequence loses its spans.
      out.writeString(
          this.contentDescriptionValue == null ? null : this.contentDescriptionValue.toString());
      out.writeInt(this.contentDescriptionResValue);
      out.writeSerializable(this.badgeGravityValue);
      out.writeSerializable(this.horizontalOffsetValue);
      out.writeSerializable(this.verticalOffsetValue);
      out.writeSerializable(this.horizontalOffsetWithTextValueBoxed);
      out.writeSerializable(this.verticalOffsetWithTextValue);
      out.writeSerializable(this.badgeVerticalPaddingValue);
      out.writeSerializable(this.extraPaddingValue);
      out.writeSerializable(this.visibleValue);
      out.writeSerializable(this.localeValue);
    }

    BadgeParams(Parcel in) {
      this.badgeStyleRes = in.readInt();
      this.backgroundColorValue = (Integer) in.readSerializable();
      this.textColorValue = (Integer) in.readSerializable();
      this.alphaValue = in.readInt();
      this.numberValue = in.readInt();
      this.maxCharacterCountValue = in.readInt();
      this.contentDescriptionValue = in.readString();
      this.contentDescriptionResValue = in.readInt();
      this.badgeGravityValue = (Integer) in.readSerializable();
      this.horizontalOffsetValue = (Integer) in.readSerializable();
      this.verticalOffsetValue = (Integer) in.readSerializable();
      this.horizontalOffsetWithTextValueBoxed = (Integer) in.readSerializable();
      this.verticalOffsetWithTextValue = (Integer) in.readSerializable();
      this.badgeVerticalPaddingValue = (Integer) in.readSerializable();
      this.extraPaddingValue = (Integer) in.readSerializable();
      this.visibleValue = (Boolean) in.readSerializable();
      this.localeValue = (Locale) in.readSerializable();
    }

    public static final Parcelable.Creator<BadgeParams> CREATOR = new Parcelable.Creator<BadgeParams>() {

      @Override // android.os.Parcelable.Creator
      public BadgeParams createFromParcel(Parcel in) {
        return new BadgeParams(in);
      }

      @Override // android.os.Parcelable.Creator
      public BadgeParams[] newArray(int size) {
        return new BadgeParams[size];
      }
    };
  }

  private static final String BADGE_RESOURCE_TAG = "badge";

  final float badgeRadius;
  final float badgeWithTextRadius;
  final float badgeWidePadding;

  private final BadgeParams defaultParams;
  private final BadgeParams state;

  /**
   * A null overridingState is replaced by a fresh BadgeParams with every value unset. A nonzero
   * badgeResId is written into the override object, so it replaces any style id restored from a
   * parcel.
   */
  BadgeState(
      Context context,
      @StyleRes int badgeResId,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes,
      BadgeParams overridingState) {
    BadgeParams overridingState2 = overridingState == null ? new BadgeParams() : overridingState;
    if (badgeResId != 0) {
      overridingState2.badgeStyleRes = badgeResId;
    }
    // Must come after badgeResId is copied in, because the attributes are read from
    // overridingState2.badgeStyleRes.
    TypedArray a = obtainStyledAttributes(context, overridingState2.badgeStyleRes, defStyleAttr, defStyleRes);
    Resources res = context.getResources();
    this.badgeRadius = (float) a.getDimensionPixelSize(R.styleable.Badge_badgeRadius,
        res.getDimensionPixelSize(R.dimen.mtrl_badge_radius));
    this.badgeWidePadding = (float) a.getDimensionPixelSize(
        R.styleable.Badge_badgeWidePadding,
        res.getDimensionPixelSize(R.dimen.mtrl_badge_long_text_horizontal_padding));
    this.badgeWithTextRadius = (float) a.getDimensionPixelSize(
        R.styleable.Badge_badgeWithTextRadius,
        res.getDimensionPixelSize(R.dimen.mtrl_badge_with_text_radius));
    BadgeParams currentState = new BadgeParams();
    this.state = currentState;
    // Example: an override alpha of -2 resolves to 255, while 128 is kept as is.
    currentState.alphaValue = overridingState2.alphaValue == -2 ? 255 : overridingState2.alphaValue;
    // A null description falls back to the numberless content description string.
    currentState.contentDescriptionValue = overridingState2.contentDescriptionValue == null ? context.getString(R.string.mtrl_badge_numberless_content_description) : overridingState2.contentDescriptionValue;
    currentState.contentDescriptionResValue = overridingState2.contentDescriptionResValue == 0 ? BadgeStringIds.mtrl_badge_content_description : overridingState2.contentDescriptionResValue;
    currentState.horizontalOffsetWithTextValue = overridingState2.horizontalOffsetWithTextValue == 0 ? R.string.mtrl_exceed_max_badge_number_content_description : overridingState2.horizontalOffsetWithTextValue;
    // Null and true both resolve to visible; only an explicit false hides the badge.
    currentState.visibleValue = overridingState2.visibleValue == null || overridingState2.visibleValue;
    currentState.maxCharacterCountValue = overridingState2.maxCharacterCountValue == -2 ? a.getInt(R.styleable.Badge_maxCharacterCount, 4) : overridingState2.maxCharacterCountValue;
    // Example: an override of -2 with no number attribute gives -1, so hasNumber returns false; an
    // attribute of 5 gives 5.
    if (overridingState2.numberValue != -2) {
      currentState.numberValue = overridingState2.numberValue;
    } else if (a.hasValue(R.styleable.Badge_number)) {
      currentState.numberValue = a.getInt(R.styleable.Badge_number, 0);
    } else {
      currentState.numberValue = -1;
    }
    currentState.backgroundColorValue = overridingState2.backgroundColorValue == null ? resolveColor(context, a, R.styleable.Badge_backgroundColor) : overridingState2.backgroundColorValue;
    if (overridingState2.textColorValue != null) {
      currentState.textColorValue = overridingState2.textColorValue;
    } else if (a.hasValue(R.styleable.Badge_badgeTextColor)) {
      currentState.textColorValue = resolveColor(context, a, R.styleable.Badge_badgeTextColor);
    } else {
      // With neither an override nor an attribute, the text color is the default color of the
      // badge text appearance.
      currentState.textColorValue = new TextAppearance(context, StyleIds.TextAppearance_MaterialComponents_Badge).getTextColor().getDefaultColor();
    }
    currentState.badgeGravityValue = overridingState2.badgeGravityValue == null ? a.getInt(R.styleable.Badge_badgeGravity, 8388661) : overridingState2.badgeGravityValue;
    currentState.horizontalOffsetValue = overridingState2.horizontalOffsetValue == null ? a.getDimensionPixelOffset(R.styleable.Badge_horizontalOffset, 0) : overridingState2.horizontalOffsetValue;
    currentState.verticalOffsetValue = overridingState2.verticalOffsetValue == null ? a.getDimensionPixelOffset(R.styleable.Badge_verticalOffset, 0) : overridingState2.verticalOffsetValue;
    // The with-text offsets fall back to the plain offsets resolved just above, so those must be
    // set first; e.g. horizontalOffset 4px and no horizontalOffsetWithText gives 4.
    currentState.horizontalOffsetWithTextValueBoxed = overridingState2.horizontalOffsetWithTextValueBoxed == null ? a.getDimensionPixelOffset(R.styleable.Badge_horizontalOffsetWithText, currentState.horizontalOffsetValue) : overridingState2.horizontalOffsetWithTextValueBoxed;
    currentState.verticalOffsetWithTextValue = overridingState2.verticalOffsetWithTextValue == null ? a.getDimensionPixelOffset(R.styleable.Badge_verticalOffsetWithText, currentState.verticalOffsetValue) : overridingState2.verticalOffsetWithTextValue;
    // The padding values have no attribute here, so unset means 0.
    currentState.badgeVerticalPaddingValue = overridingState2.badgeVerticalPaddingValue == null ? 0 : overridingState2.badgeVerticalPaddingValue;
    currentState.extraPaddingValue = overridingState2.extraPaddingValue == null ? 0 : overridingState2.extraPaddingValue;
    // The TypedArray is released only after every attribute read, so no read from it may follow
    // this line.
    a.recycle();
    if (overridingState2.localeValue == null) {
      currentState.localeValue = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Locale.getDefault(Locale.Category.FORMAT) : Locale.getDefault();
    } else {
      currentState.localeValue = overridingState2.localeValue;
    }
    // The very object the caller passed in is kept here, so later setAlpha calls change the
    // caller's BadgeParams as well.
    this.defaultParams = overridingState2;
  }

  /**
   * A nonzero badgeResId is parsed as drawable XML with the badge tag, and its style attribute,
   * when nonzero, replaces defStyleRes. With badgeResId 0 no AttributeSet is passed and only
   * defStyleAttr and defStyleRes apply.
   */
  private TypedArray obtainStyledAttributes(
      Context context,
      @StyleRes int badgeResId,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    AttributeSet attrs = null;
    int themeOverlayId = 0;
    if (badgeResId != 0) {
      attrs = DrawableUtils.parseDrawableXml(context, badgeResId, BADGE_RESOURCE_TAG);
      themeOverlayId = attrs.getStyleAttribute();
    }
    if (themeOverlayId != 0) {
      defStyleRes = themeOverlayId;
    }
    return ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.Badge, defStyleAttr, defStyleRes);
  }

  /**
   * Writes both layers so that a BadgeParams taken from getDefaultState and saved keeps the
   * current alpha.
   */
  void setAlpha(int alpha) {
    this.defaultParams.alphaValue = alpha;
    this.state.alphaValue = alpha;
  }

  /**
   * Only the default color of the state list is kept, so per-state colors are dropped.
   */
  private static int resolveColor(Context context, @NonNull TypedArray a, @StyleableRes int index) {
    return MaterialResources.getColorStateList(context, a, index).getDefaultColor();
  }

  /**
   * These getters unbox the boxed fields of state; the constructor gives each of them a non-null
   * value, so the unboxing never meets null.
   */
  int getVerticalOffset() {
    return this.state.verticalOffsetValue;
  }

  int getBackgroundColor() {
    return this.state.backgroundColorValue;
  }

  int getExtraPadding() {
    return this.state.extraPaddingValue;
  }

  int getBadgeGravity() {
    return this.state.badgeGravityValue;
  }

  CharSequence getContentDescription() {
    return this.state.contentDescriptionValue;
  }

  int getBadgeVerticalPadding() {
    return this.state.badgeVerticalPaddingValue;
  }

  @PluralsRes
  int getContentDescriptionRes() {
    return this.state.contentDescriptionResValue;
  }

  int getAlpha() {
    return this.state.alphaValue;
  }

  int getVerticalOffsetWithText() {
    return this.state.verticalOffsetWithTextValue;
  }

  @PluralsRes
  int getExceedMaxContentDescriptionRes() {
    return this.state.horizontalOffsetWithTextValue;
  }

  int getTextColor() {
    return this.state.textColorValue;
  }

  BadgeParams getDefaultState() {
    return this.defaultParams;
  }

  int getMaxCharacterCount() {
    return this.state.maxCharacterCountValue;
  }

  Locale getLocale() {
    return this.state.localeValue;
  }

  int getNumber() {
    return this.state.numberValue;
  }

  int getHorizontalOffsetWithText() {
    return this.state.horizontalOffsetWithTextValueBoxed;
  }

  int getHorizontalOffset() {
    return this.state.horizontalOffsetValue;
  }

  /**
   * Only -1 means no number, so 0 still counts as having one.
   */
  boolean hasNumber() {
    return this.state.numberValue != -1;
  }

  boolean isVisible() {
    return this.state.visibleValue;
  }
}
