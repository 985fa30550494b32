/*
 * Loads fonts through a font provider. requestFont wraps the caller's FontCallback and Handler in
 * a FontResultDispatcher and hands the query to FontProviderHelper. It passes the timeout only on
 * the blocking path. fetchFontFamily loads a FontFamilyResult, and buildTypeface can turn that
 * result's FontInfo entries into a Typeface. FontInfo and FontFamilyResult keep their values in
 * final fields set by package-private create factories or deprecated public constructors.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;

public class FontUtils2 {

    @Deprecated
    public static final String PARCEL_FONT_RESULTS = "font_results";

    /**
     * Returns whatever the chosen helper returns; the async path passes null as its fourth
     * argument, and handler and callback reach the helper only inside the dispatcher.
     */
    public static Typeface requestFont(Context context, FontQuery query,
                                       int flag, boolean isBlocking, int timeout, Handler handler,
                                       final FontCallback callback) {
        final FontResultDispatcher resultDispatcher =
                new FontResultDispatcher(callback, handler);
        if (isBlocking) {
            return FontProviderHelper.fetchBlocking(
                    context, query, resultDispatcher, flag, timeout);
        } else {
            return FontProviderHelper.fetchAsync(
                    context, query, flag, null, resultDispatcher);
        }
    }

    public static Typeface buildTypeface(Context context,
                                         CancellationSignal cancellationSignal,
                                         FontInfo[] fonts) {
        // Always passes 0 as the last argument along with the caller's cancellation signal.
        return TypefaceFactory.createFromFontInfo(context, cancellationSignal, fonts, 0);
    }

    public static FontFamilyResult fetchFontFamily(Context context,
                                                   CancellationSignal cancellationSignal, FontQuery query)
            throws PackageManager.NameNotFoundException {
        return FontFamilyLoader.load(context, query, cancellationSignal);
    }

    /**
     * Both default bodies throw NullPointerException, so a subclass that does not override a
     * method throws whenever that method is invoked.
     */
    public static class FontCallback {
        public void onTypefaceResult(Typeface typeface) {
            throw new NullPointerException();
        }
        public void onError(int reason) {
            throw new NullPointerException();
        }
    }

    /**
     * One font entry: its Uri plus ttcIndex, weight, italic and its own resultCode; create builds
     * the same object as the deprecated constructor.
     */
    public static class FontInfo {
        private final Uri uri;
        private final int ttcIndex;
        private final int weight;
        private final boolean italic;
        private final int resultCode;

        @Deprecated
        public FontInfo(Uri uri, int ttcIndex,
                        int weight, boolean italic,
                        int resultCode) {
            this.uri = UriUtils.requireNonNull(uri);
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
            this.resultCode = resultCode;
        }

        static FontInfo create(Uri uri, int ttcIndex,
                               int weight, boolean italic,
                               int resultCode) {
            return new FontInfo(uri, ttcIndex, weight, italic, resultCode);
        }

        public int getWeight() {
            return weight;
        }

        public int getTtcIndex() {
            return ttcIndex;
        }

        public boolean isItalic() {
            return italic;
        }

        public int getResultCode() {
            return resultCode;
        }

        public Uri getUri() {
            return uri;
        }
    }

    public static class FontFamilyResult {
        private final int statusCode;
        private final FontInfo[] fonts;

        @Deprecated
        public FontFamilyResult(int statusCode, FontInfo[] fonts) {
            this.statusCode = statusCode;
            this.fonts = fonts;
        }

        static FontFamilyResult create(int statusCode,
                                       FontInfo[] fonts) {
            return new FontFamilyResult(statusCode, fonts);
        }

        public int getStatusCode() {
            return statusCode;
        }

        /**
         * Returns the stored array itself, so changes made through it are seen by every holder of
         * this result.
         */
        public FontInfo[] getFonts() {
            return fonts;
        }
    }
}
