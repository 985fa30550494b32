/*
 * Loads typefaces from font resources or from downloadable font providers, delegating to a
 * platform implementation picked once by SDK level in the static initializer. Results are stored
 * in a 16-entry BoundedCache. Keys combine the resource package name, string style, both integer
 * styles and the resource id, so getCached finds only what loadFont or loadFromResources stored
 * under the same arguments. Provider results reach the caller's FontCallback through
 * TypefaceCallbackWrapper.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

public class TypefaceCompat {
	/**
	 * Forwards provider results and errors to an optional FontCallback; with a null callback both
	 * events are dropped.
	 */
	public static class TypefaceCallbackWrapper extends FontUtils2.FontCallback {
		private FontResources.FontCallback callback;
		public TypefaceCallbackWrapper(FontResources.FontCallback callback) {
			this.callback = callback;
		}

		@Override
		public void onError(int reason) {
			if (this.callback != null) {
				this.callback.onError(reason);
			}

		}

		@Override
		public void onTypefaceResult(Typeface typeface) {
			if (this.callback != null) {
				this.callback.onTypefaceResult(typeface);
			}

		}
	}

	private static TypefaceImpl sTypefaceCompatImpl;
	// Кэш созданных шрифтов
	private final static BoundedCache<String, Typeface> sTypefaceCache = new BoundedCache<>(16);

	// Реализация выбирается по версии SDK
	static {
		if (Build.VERSION.SDK_INT >= 29) {
			sTypefaceCompatImpl = new TypefaceImplApi29();
		} else if (Build.VERSION.SDK_INT >= 28) {
			sTypefaceCompatImpl = new TypefaceImplApi28();
		} else if (Build.VERSION.SDK_INT >= 26) {
			sTypefaceCompatImpl = new TypefaceImplApi26();
		} else if (Build.VERSION.SDK_INT >= 24 && TypefaceImplApi24.isSupported()) {
			sTypefaceCompatImpl = new TypefaceImplApi24();
		} else {
			sTypefaceCompatImpl = new DefaultTypefaceImpl();
		}
	}

	public static Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, FontUtils2.FontInfo[] fonts, int style) {
		return sTypefaceCompatImpl.createFromFontInfo(context, cancellationSignal, fonts, style);
	}

	/**
	 * Example: package "app", style "bold", typefaceStyle 1, id 42 and stylee 0 give the key
	 * "app-bold-1-42-0".
	 */
	private static String createKey(Resources resources, int id, String style, int typefaceStyle, int stylee) {
	   return resources.getResourcePackageName(id) + '-' + style + '-' + typefaceStyle + '-' + id + '-' + stylee;
	}

	public static Typeface createTypeface(Context context, Typeface typeface, int style) {
		if (context == null) {
			throw new IllegalArgumentException("Context cannot be null");
		} else {
			return Typeface.create(typeface, style);
		}
	}

	public static Typeface getCached(Resources resources, int id, String strStyle, int intStyle, int intStyle2) {
		String key = createKey(resources, id, strStyle, intStyle, intStyle2);
		return sTypefaceCache.get(key);
	}

	public static Typeface loadFont(Context context, FontFamilyParser.FamilyEntry info, Resources resources, int id, String strStyle, int intStyle, int intStyle2, FontResources.FontCallback fontCallback, Handler handler, boolean summonBouquet) {
		Typeface typeface;
	    if (info instanceof FontFamilyParser.ProviderEntry) {
			FontFamilyParser.ProviderEntry providerInfo = (FontFamilyParser.ProviderEntry)info;
			// With summonBouquet, fetch strategy 0 makes the request blocking and the provider's
			// timeout applies; without it, the request blocks only when no callback is given, with
			// timeout -1.
			boolean isBlocking = summonBouquet ? providerInfo.getFetchStrategy() == 0 : fontCallback == null;
			int timeout = summonBouquet ? providerInfo.getTimeoutMillis() : -1;
			// A named system family that differs from the default typeface is returned at once,
			// skipping the provider request.
			Typeface systemFont = findSystemTypeface(providerInfo.getSystemFontFamilyName());
			if (systemFont != null) {
				if (fontCallback!= null) {
					fontCallback.postTypefaceResult(systemFont, handler);
				}
				// Системный шрифт возвращается без записи в кэш
				return systemFont;
		    } else {
				Handler callbackHandler = FontResources.FontCallback.getHandler(handler);
				TypefaceCallbackWrapper callbackWrapper = new TypefaceCallbackWrapper(fontCallback);
				typeface = FontUtils2.requestFont(context, providerInfo.getRequest(), intStyle2, isBlocking, timeout, callbackHandler, callbackWrapper);
		    }
		} else {
			// Every non-provider entry is treated as a FilesEntry and built from its files with
			// intStyle2.
			typeface = sTypefaceCompatImpl.createFromFamily(context, (FontFamilyParser.FilesEntry) info, resources, intStyle2);
			if (fontCallback != null) {
				if (typeface != null) {
					fontCallback.postTypefaceResult(typeface, handler);
			    } else {
					// A null family result is reported to the callback as error code -3 on the
					// given handler.
					fontCallback.postError(-3, handler);
			    }
		    }
	    }
	    // Null results are not cached, so getCached keeps returning null for that key.
	    if (typeface != null) {
			String styleRes = createKey(resources, id, strStyle, intStyle, intStyle2);
			sTypefaceCache.put(styleRes, typeface);
	    }

		return typeface;
	}

	public static Typeface loadFromResources(Context context, Resources resources, int id, String strStyle, int intStyle, int intStyle2) {
		// Only intStyle2 reaches the implementation; intStyle is used just in the cache key.
		Typeface typeface = sTypefaceCompatImpl.loadFromResources(context, resources, id, strStyle, intStyle2);
		if (typeface != null) {
			String key = createKey(resources, id, strStyle, intStyle, intStyle2);
			sTypefaceCache.put(key, typeface);
		}

		return typeface;
	}

	// Возвращает системный шрифт по имени, если он отличается от шрифта по умолчанию
	private static Typeface findSystemTypeface(String name) {
		Typeface typeface = null;
		if (name != null && !name.isEmpty()) {
			typeface = Typeface.create(name, Typeface.NORMAL);
			// Typeface.create gives the default typeface for unknown family names, so comparing
			// against the default NORMAL typeface filters out unknown names, and also the default
			// family itself.
			if (typeface != null && !typeface.equals(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))) {
				return typeface;
		    }
	    }
		return null;
	}
}
