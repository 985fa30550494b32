/*
 * Holds two shared executors, a DefaultExecutor and a SerialExecutor, created once at class
 * initialization.
 */
package com.bratavio.core;

import com.bratavio.sdk.antivirus.SerialExecutor;

import java.util.concurrent.Executor;

public final class ExecutorHolder {

    public static final Executor executor;


    static final Executor serialExecutor;

    static {
        executor = new DefaultExecutor();
        serialExecutor = new SerialExecutor();
    }


}
