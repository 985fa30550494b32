/*
 * Resolves a Method by reflection from an encrypted class name and an encrypted method name, and
 * lets callers wait briefly for the result. The constructor hands a CompletionRunnable for this
 * loader to the TaskContext's executor. loadMethod decrypts both names with the context's key,
 * loads the class through the context's class loader and stores the Method in a volatile field. A
 * one-count latch marks the end of loading, and getMethod waits on it for up to two seconds.
 */
package com.bratavio.core;

import com.google.android.gms.internal.ads.zzfj;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ReflectiveMethodLoader {
    protected static final String TAG = "c08";
    final TaskContext engine;
    final String className;
    final String methodName;
    final Class<?>[] parameterTypes;
    final CountDownLatch latch = new CountDownLatch(1);
    volatile Method method = null;

    public ReflectiveMethodLoader(TaskContext engine, String className, String methodName, Class<?>... parameterTypes) {
        this.engine = engine;
        this.className = className;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;

        engine.getExecutor().submit(new CompletionRunnable(this));
    }

    /**
     * Decrypts with the context's decryptor and reads the resulting bytes as UTF-8.
     */
    final String decryptString(byte[] bArr, String str) throws zzfj, UnsupportedEncodingException {
        bArr = engine.getDecryptor().decrypt(bArr, str);
        return new String(bArr, "UTF-8");
    }

    // Resolves the encrypted class and method names; the latch is released on every path.
    static void loadMethod(ReflectiveMethodLoader loader) {
        try {
            Class<?> loadedClass = loader.engine.getClassLoader()
                    .loadClass(loader.decryptString(loader.engine.getKey(), loader.className));
            if (loadedClass == null) {
                return;
            }
            loader.method = loadedClass.getMethod(loader.decryptString(loader.engine.getKey(), loader.methodName),
                    loader.parameterTypes);
        } catch (zzfj | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException
                | NullPointerException e) {
            // The method stays unresolved.
        } finally {
            loader.latch.countDown();
        }
    }

    /**
     * Skips the wait once a method is stored. Otherwise it returns null on timeout or
     * interruption, and also when loading ended without a method.
     */
    public final Method getMethod() {
        if (method != null) {
            return method;
        }

        try {
            if (!latch.await(2L, TimeUnit.SECONDS)) {
                return null;
            }
            return method;
        } catch (InterruptedException e) {
            return null;
        }
    }
}
