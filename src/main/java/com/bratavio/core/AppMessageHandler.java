/*
 * Runs its own looper thread and acts on messages that arrive on it, mostly events handed over
 * through onEvent. Each constructor starts a new BackgroundLooperThread and binds the handler to
 * that thread's looper. Message 2000 shows a toast only when debug flags are on, 5000 starts a
 * FileIntegrityCheckTask, and 6000 calls setComponentEnabledSetting. On release builds the task
 * checks the APK signature against the package name and stores the result in the "Mobsec"
 * preferences. On failure it shows a toast and registers this handler with AppController through
 * addNotifier.
 */
package com.bratavio.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.bratavio.platform.mobile.BuildConfig;

/**
 * Handler running on its own background looper thread. It shows debug toasts,
 * runs the file integrity check and disables a component.
 */
public class AppMessageHandler extends Handler implements EventListener3 {

    public AppMessageHandler() {
        // The looper must exist before Handler's constructor runs; BackgroundLooperThread.start
        // blocks until run has set it, so getLooper is non-null here.
        super(newBackgroundLooper());
    }

    public AppMessageHandler(String Name) {
        super(newNamedLooper(Name));
    }

    private static Looper newBackgroundLooper() {
        return new BackgroundLooperThread().getLooper();
    }

    private static Looper newNamedLooper(String name) {
        return new BackgroundLooperThread(name).getLooper();
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {

            // debug toast
            case 2000:
                if (DebugFlags.isDebugEnabled()) {
                    // Concatenating with "" turns a null obj into the text "null" rather than
                    // throwing; the toast can be built on this thread because the thread has a
                    // prepared looper.
                    Toast.makeText(AppController.getInstance().getContext(),
                            message.obj+"", Toast.LENGTH_LONG).show();
                }
                break;

            // file integrity check
            case 5000:
                // AsyncTask runs doInBackground off this thread and onPostExecute on the main
                // thread, so the signature check never blocks this looper.
                new FileIntegrityCheckTask().execute(new Void[]{});
                break;

            // disable component
            case 6000:
                AppController.getInstance().getContext()
                        .getPackageManager().setComponentEnabledSetting(
                                null, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
                break;

            default:
                break;
        }
    }

    /**
     * Events it is registered for are handed to its looper thread as messages (what = event type).
     */
    @Override
    public int onEvent(int eventType, Object data) {
        // obtainMessage puts eventType in what and data in obj, so the event type picks the case
        // in handleMessage. The return value is always 0.
        obtainMessage(eventType, data).sendToTarget();
        return 0;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Quitting lets Looper.loop return so the background thread can end once this handler is
        // collected.
        if (this.getLooper().getThread().isAlive()) {
            this.getLooper().quit();
        }
    }

    class FileIntegrityCheckTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean result = true;
            // Debug builds skip the check, so result stays true: no toast is shown and nothing is
            // written to preferences.
            if (!BuildConfig.DEBUG) {
                String apkPath = AppController.getInstance().getContext().getPackageCodePath();
                String packageName = AppController.getInstance().getContext().getPackageName();
                result = ApkSignatureChecker.getInstance().verifyPackage(apkPath, packageName);
                SharedPreferences.Editor editor = AppController.getInstance().getContext()
                        .getSharedPreferences("Mobsec", Context.MODE_PRIVATE).edit();
                editor.putBoolean("fileCheckValue", result);
                // commit writes synchronously, which is acceptable because this runs on the
                // AsyncTask worker thread.
                editor.commit();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean isVerified) {
            super.onPostExecute(isVerified);
            // isVerified comes from a primitive boolean in doInBackground, so unboxing it here
            // cannot hit null.
            if (!isVerified) {
                UiUtil.makeToast(CipherUtils.decodeString("E59080E6A080E6A480E78C80E28080E6A480E78C80E28080E6B880E6BC80E79080E28080E68480E28080E69C80E69480E6B880E79480E6A480E6B880E69480E28080E68C80E6BC80E78080E7A480E2B880"), Toast.LENGTH_LONG);
                AppController.getInstance().addNotifier(10, AppMessageHandler.this, 56);
            }
        }
    }

    /**
     * Thread that prepares a looper and blocks in {@link #start()} until the looper exists.
     */
    private static final class BackgroundLooperThread extends Thread {

        /**
         * Both constructors increment the shared counter. Only the unnamed one uses it, so if no
         * thread exists yet the first unnamed one is called "BackgroundHandler1".
         */
        private static int threadCount;
        private Looper looper;
        private Object lock = new Object();

        public BackgroundLooperThread() {
            threadCount++;
            this.setName("BackgroundHandler" + threadCount);
            // start is overridden, so this call returns only after the new thread has created its
            // looper.
            this.start();
        }

        public BackgroundLooperThread(String name) {
            super(name);
            threadCount++;
            this.start();
        }

        @Override
        public void run() {
            // start holds lock while it waits; wait releases it, which lets this block run, set
            // looper and wake the waiting thread.
            synchronized (lock) {
                Looper.prepare();
                looper = Looper.myLooper();
                lock.notifyAll();
            }
            Looper.loop();
        }

        @Override
        public void start() {
            synchronized (lock) {
                super.start();
                // The loop re-checks looper after each wake-up, covering spurious wake-ups and
                // ignored interrupts, so start never returns while looper is null.
                while (looper == null) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ignored) {}
                }
            }
        }

        public Looper getLooper() {
            return looper;
        }
    }
}
