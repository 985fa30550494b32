/*
 * Shared constants: boxed integers and floats, empty points, a color filter, a typeface, a
 * one-pixel bitmap and a fixed text. As interface fields, all of them are implicitly public,
 * static and final.
 */
package com.bratavio.core;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface ViewConstants {
    Integer ONE_INT = 1;
    Integer TWO_INT = 2;
    Integer THREE_INT = 3;
    Integer FOUR_INT = 4;
    Integer FIVE_INT = 5;
    /**
     * PointF is mutable, so writing to one of these shared points changes it for every reader.
     */
    PointF emptyPointA = new PointF();
    PointF emptyPointB = new PointF();
    Float size15Float = 15.0F;
    Float size16Float = 16.0F;
    Float size17Float = 17.0F;
    PointF emptyPointC = new PointF();
    PointF emptyPointD = new PointF();
    Float zeroFloat = 0.0F;
    PointF emptyPointE = new PointF();
    Size2 pointHolder = new Size2();
    Float oneFloat = 1.0F;
    /**
     * defaultZeroFloat and defaultZeroFloatAlias refer to the same Float instance as zeroFloat.
     */
    Float defaultZeroFloat = zeroFloat;
    Float defaultZeroFloatAlias = defaultZeroFloat;
    Float twoFloat = 2.0F;
    Float threeFloat = 3.0F;
    Float fourFloat = 4.0F;
    Float fiveFloat = 5.0F;
    Float sixFloat = 6.0F;
    Float sevenFloat = 7.0F;
    Float eightFloat = 8.0F;
    Float nineFloat = 9.0F;
    Float tenFloat = 10.0F;
    Float elevenFloat = 11.0F;
    Float twelveFloat = 12.0F;
    Float twelvePointOneFloat = 12.1F;
    Float thirteenFloat = 13.0F;
    Float fourteenFloat = 14.0F;
    /**
     * These aliases point to the same boxed instances as size15Float, size16Float and size17Float.
     */
    Float fifteenAliasFloat = size15Float;
    Float sixteenAliasFloat = size16Float;
    Float seventeenAliasFloat = size17Float;
    Float eighteenFloat = 18.0F;
    ColorFilter emptyColorFilter = new ColorFilter();
    Integer[] emptyIntegerArray = new Integer[0];
    Typeface defaultTypeface = Typeface.DEFAULT;
    /**
     * Created when the interface is initialized. ALPHA_8 keeps only alpha, at one byte per pixel.
     */
    Bitmap onePixelBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
    CharSequence dynamicText = getDynamicText();

    /**
     * Static interface method that supplies the value for dynamicText during initialization.
     */
    static CharSequence getDynamicText() {
        return "dynamic_text";
    }
}
