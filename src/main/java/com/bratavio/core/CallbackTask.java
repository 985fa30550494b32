package com.bratavio.core;

/**
 * 带错误上报的任务基类。
 * <p>
 * 调用 {@link #run()} 会在当前线程同步执行 {@link #doWork()}。若执行
 * 抛出异常，异常会被捕获并通过 {@link #onError(Exception)} 上报，
 * 默认会回调挂载的 {@link ResultCallback21#onFailure(Exception)}。
 */
public abstract class CallbackTask implements Runnable {

    /** 任务级回调，可为 {@code null} 表示不接收通知。 */
    private final ResultCallback21 callback;

    /**
     * 无回调构造，供无需通知的操作使用。
     */
    CallbackTask() {
        // This constructor is package-private, so only subclasses in this package can create tasks
        // that have no callback.
        this.callback = null;
    }

    /**
     * 携带回调构造，用于通知任务失败。
     *
     * @param callback 用于上报失败的回调器
     */
    public CallbackTask(ResultCallback21 callback) {
        this.callback = callback;
    }

    /**
     * 获取绑定的回调。
     *
     * @return 回调器引用，无回调返回 {@code null}
     */
    final ResultCallback21 getCallback() {
        return callback;
    }

    /**
     * run is final so subclasses cannot bypass the catch. Only Exception is caught: Errors still
     * propagate. An exception thrown from onError itself also escapes run.
     */
    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            onError(e);
        }
    }

    /**
     * 执行实际业务逻辑，抛出的异常会被 {@link #run()} 捕获。
     */
    protected abstract void doWork();

    /**
     * 执行失败时被调用，默认通过回调通知出错的原因。子类可覆写以扩展错误处理逻辑。
     *
     * @param e 引发异常的原因
     */
    public void onError(Exception e) {
        // With no callback, a failure is swallowed and reported nowhere.
        if (callback != null) {
            callback.onFailure(e);
        }
    }
}
