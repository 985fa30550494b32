/*
 * Classifies MIME strings by the text before the first slash. isAudio and isVideo return false for
 * null input and throw IllegalArgumentException when there is no slash. They match only an exact
 * lowercase prefix, so "Audio/mp4" is not audio.
 */
package com.bratavio.core;

public final class MimeTypes {
    private static String getPrimaryType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        int indexOfSlash = mimeType.indexOf(47);
        if (indexOfSlash != -1) {
            return mimeType.substring(0, indexOfSlash);
        }
        throw new IllegalArgumentException("Invalid mime type: " + mimeType);
    }

    public static boolean isAudio(String mimeType) {
        return "audio".equals(getPrimaryType(mimeType));
    }

    public static boolean isVideo(String mimeType) {
        return "video".equals(getPrimaryType(mimeType));
    }
}
