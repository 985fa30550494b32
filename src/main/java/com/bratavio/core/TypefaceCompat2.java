/*
 * Wraps the Typeface.Builder(FileDescriptor) constructor, which needs API level 26 or later.
 */
package com.bratavio.core;

import android.graphics.Typeface;

import java.io.FileDescriptor;

public final class TypefaceCompat2 {
    public static Typeface.Builder createBuilder(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }
}
