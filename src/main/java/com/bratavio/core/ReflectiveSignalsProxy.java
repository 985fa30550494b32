/*
 * Wraps an opaque signals object and calls its methods by reflection, turning each call into
 * either an encoded string or a typed exception. Each of the three signal collectors takes a
 * parameter map from the provider and adds a mode value and the caller's context, views and
 * activity. It then invokes the delegate through one shared helper and encodes the returned bytes;
 * a failure there is logged with its elapsed time and yields null. Lifecycle and status calls
 * instead rethrow failures as zzeav with a distinct code. Every method that touches the delegate
 * is synchronized on this instance, so delegate calls never overlap.
 */
package com.bratavio.core;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzdj;
import com.google.android.gms.internal.ads.zzeav;
import com.google.android.gms.internal.ads.zzesf;

import java.util.HashMap;
import java.util.Map;

// Calls into the signals implementation held in "delegate" by reflection.
final class ReflectiveSignalsProxy implements SignalProvider2 {

    /**
     * Source of the base parameter maps; each collector adds its own keys to the map it receives.
     */
    private final MapProvider paramsProvider;

    private final SignalLogger logger;

    /**
     * Methods are looked up with getDeclaredMethod, so only methods declared on its own runtime
     * class are found, not inherited ones.
     */
    private final Object delegate;

    private final FileCache config;

    /**
     * Returns null for null input, which lets a failed delegate call come out as a null string.
     */
    private static String encodeSignals(byte[] signalsData) {
        if (signalsData == null) {
            return null;
        }
        // Builds a message holding a fixed constant and the raw bytes, then serializes it for
        // encoding.
        com.google.android.gms.internal.ads.a5 builder = com.google.android.gms.internal.ads.c5.iljilijlililijlij();
        builder.l11jliijijii1ljij(zzdj.DG);
        builder.llijlijlli1iljjij(zzesf.e(signalsData));
        com.google.android.gms.internal.ads.c5 message = (com.google.android.gms.internal.ads.c5) builder.l1ji1lilijlij1jji();
        // 11 = URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.encodeToString(message.jjiiijliillliliil(), 11);
    }

    private final synchronized byte[] invokeSignalMethod(Map<String, String> map, Map<String, Object> additionalParams) {
        // The start time is taken before the call, so the logged duration covers a failed attempt.
        long startTime = System.currentTimeMillis();
        try {
            // Reflection wraps a delegate exception in InvocationTargetException. Catching
            // Exception covers that, a missing method and a wrong return type, and all of them are
            // logged as 2007.
            return (byte[]) delegate.getClass().getDeclaredMethod(
                    "xss", Map.class, Map.class
            ).invoke(delegate, null, additionalParams);
        } catch (Exception e) {
            this.logger.logError(2007, System.currentTimeMillis() - startTime, e);
            return null;
        }
    }

    @Override
    public final synchronized String collectFullSignals(Context context, String adUnitId, String optionalString, View view, Activity activity) {
        Map<String, Object> fullParams = this.paramsProvider.getMetadata();
        // Each collector stores a different "f" value: "c" here, "q" and "v" in the others.
        fullParams.put("f", "c");
        fullParams.put("ctx", context);
        fullParams.put("cs", optionalString);
        fullParams.put("aid", null);
        fullParams.put("view", view);
        fullParams.put("act", activity);
        return encodeSignals(invokeSignalMethod(null, fullParams));
    }

    final synchronized boolean initialize() throws zzeav {
        try {
            // A null return unboxes to a NullPointerException inside the try, so it also surfaces
            // as zzeav 2001.
            return (Boolean) this.delegate.getClass().getDeclaredMethod("init").invoke(this.delegate);
        } catch (Exception e) {
            throw new zzeav(2001, e);
        }
    }

    @Override
    public final synchronized String getQuerySignals(Context context, String adUnitId) {
        Map<String, Object> params = this.paramsProvider.getExtras();
        params.put("f", "q");
        params.put("ctx", context);
        params.put("aid", null);
        return encodeSignals(this.invokeSignalMethod(null, params));
    }

    @Override
    public final synchronized void recordTouch(String adUnitId, MotionEvent motionEvent) throws zzeav {
        try {
            long startTime = System.currentTimeMillis();
            Map<String, Object> params = new HashMap<>();
            // A fresh Throwable records the current call stack for the delegate.
            params.put("t", new Throwable());
            params.put("aid", null);
            params.put("evt", motionEvent);
            this.delegate.getClass().getDeclaredMethod("he", Map.class).invoke(this.delegate, params);
            // Timing is logged only on success; on failure the exception carries code 2005 and no
            // timing is logged.
            this.logger.logTiming(3003, System.currentTimeMillis() - startTime);
        } catch (Exception e) {
            throw new zzeav(2005, e);
        }
    }

    @Override
    public final synchronized String getViewSignals(Context context, String adUnitId, View view, Activity activity) {
        Map<String, Object> params = this.paramsProvider.getOptions();
        params.put("f", "v");
        params.put("ctx", context);
        params.put("aid", null);
        params.put("view", view);
        params.put("act", activity);
        return encodeSignals(this.invokeSignalMethod(null, params));
    }

    public final synchronized int getLastErrorCode() throws zzeav {
        try {
            // A null or non-Integer return also lands in the catch and becomes code 2006.
            return (Integer) this.delegate.getClass().getDeclaredMethod("lcs").invoke(this.delegate);
        } catch (Exception e) {
            throw new zzeav(2006, e);
        }
    }

    public final synchronized void close() throws zzeav {
        try {
            long startTime = System.currentTimeMillis();
            this.delegate.getClass().getDeclaredMethod("close").invoke(this.delegate);
            // As with the touch call, timing is logged only when the close succeeds.
            this.logger.logTiming(3001, System.currentTimeMillis() - startTime);
        } catch (Exception e) {
            throw new zzeav(2003, e);
        }
    }

    ReflectiveSignalsProxy(Object signalsObject, FileCache config, MapProvider provider, SignalLogger logger) {
        this.delegate = signalsObject;
        this.config = config;
        this.paramsProvider = provider;
        this.logger = logger;
    }

    /**
     * Returns the config passed at construction, unchanged.
     */
    final FileCache getConfig() {
        return this.config;
    }
}
