package com.bratavio.lib.concurrent;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Creates a new {@link QhBackgroundHandler}. It's
 * associated with a worker thread and with a
 * {@link android.os.MessageQueue MessageQueue}. Tasks posted with {@link android.os.Handler Handler} are always
 * handled in the worker Thread.
 */
public class QhBackgroundHandler extends Handler {
	/**
  	 * Creates a new {@link QhBackgroundHandler}. It's
  	 * associated with a worker thread and with a
  	 * {@link android.os.MessageQueue MessageQueue}. Tasks posted with {@link android.os.Handler Handler} are always
  	 * handled in the worker Thread.
  	 */
	public QhBackgroundHandler() {
		// Each handler gets its own new worker thread. Constructing that thread blocks until its
		// Looper exists, so super() never receives a null Looper.
		super(createLooperThread());
	}
	
	/**
  	 * Creates a new {@link QhBackgroundHandler}. It's
  	 * associated with a worker thread and with a
  	 * {@link android.os.MessageQueue MessageQueue}. Tasks posted with {@link android.os.Handler Handler} are always
  	 * handled in the worker Thread. The worker thread is named
  	 * specified by argument threadname.
  	 * 
  	 * @param threadname the name to be given to the worker thread
  	 */
	public QhBackgroundHandler(String threadname) {
		super(createLooperThread(threadname));
	}
	
	/**
  	 * Creates a new {@link Handler}.  It's
  	 * associated with a worker thread and with a
  	 * {@link android.os.MessageQueue MessageQueue}. Tasks posted with {@link android.os.Handler Handler} are always
  	 * handled in the worker Thread. The new
  	 * QhBackgroundHandler will use the specified callback. QhBackgroundHandler
  	 * invokes handleMessage callback of this interface on the context of the
  	 * worker thread.
  	 * 
  	 * @param callback Callback: This parameter refers to a callback which the
  	 * users of this class expect to fire when a message arrives. This callback is invoked on
  	 * the worker thread, not in the calling thread as might be expected.
  	 */
	public QhBackgroundHandler(Callback callback) {
		super(createLooperThread(), callback);
	}
	
	/**
  	 * Creates a new {@link QhBackgroundHandler}. It's
  	 * associated with a worker thread and with a
  	 * {@link android.os.MessageQueue MessageQueue}. Tasks posted with {@link android.os.Handler Handler} are always
  	 * handled in the worker Thread. The worker thread is named
  	 * specified by argument threadname. The new Handler will
  	 * use the specified callback.
  	 * 
  	 * @param callback Callback: This parameter refers to a callback which the
  	 * users of this class expect to fire when a message arrives. This callback is invoked on
  	 * the worker thread, not in the calling thread as might be expected.
  	 * @param threadname The name to be given to the worker thread
  	 */
	public QhBackgroundHandler(Callback callback, String threadname) {
		super(createLooperThread(threadname), callback);
	}
    
	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Quitting the Looper lets Looper.loop() in run() return, which ends the worker thread
		// once this handler is collected.
		if (getLooper().getThread().isAlive()) {
			getLooper().quit();
		}
	}
	
	/**
	 * Creating the thread also starts it and waits for run() to publish the Looper, so the value
	 * returned here is non-null.
	 */
	private static final Looper createLooperThread() {
		final BackgroundHandlerLooperThread thread = new BackgroundHandlerLooperThread();

        return thread.getLooper();
	}
	
	private static final Looper createLooperThread(String threadName) {
		final BackgroundHandlerLooperThread thread = new BackgroundHandlerLooperThread(threadName);

        return thread.getLooper();
	}
	
	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
	}
    
    /**
     * Handy class for starting a new thread
     * that has a looper. The looper can then be
     * used to create handler classes. The thread
     * is started by the constructor.
     */
    final static class BackgroundHandlerLooperThread extends Thread {
        private Looper mLooper;
        private Object mMutex = new Object();
        
        /**
         * Shared by every worker thread, including named ones. Default names count up from one, so
         * the first becomes "QhBackgroundHandler1".
         */
        private static int mCount = 0;

        private static synchronized int nextCount() {
            return ++mCount;
        }

        public BackgroundHandlerLooperThread() {
        	final int count = nextCount();
        	// The name is set before start() so the thread carries it from its first instruction.
        	setName("QhBackgroundHandler" + count);
            start();
        }
        
        public BackgroundHandlerLooperThread(String threadName) {
        	super(threadName);
        	nextCount();
            start();
        }
        
        /**
         * returns the looper
         * @return looper or null if start() has
         * not been called.
         */
        public final Looper getLooper() {
            // Non-null once the constructor has returned, because start() waits until run()
            // assigns it.
            return mLooper;   
        }
        
        /* (non-Javadoc)
         * @see java.lang.Thread#start()
         */
        @Override
        public final void start() {
            // super.start() is called while mMutex is held, so run() blocks on the same lock until
            // wait() releases it. The notify cannot be missed. The loop re-checks mLooper after
            // every wakeup.
            synchronized(mMutex) {
                //call the super class's start
                super.start();
                //wait until run() has prepared the looper
                while (null == mLooper) {
                	try {
                		mMutex.wait();
                    } catch (InterruptedException e) {
                    	
                    }
                }
            }
        }

        /* (non-Javadoc)
         * @see java.lang.Thread#run()
         */
        @Override
        public final void run() {
            // mLooper is written under the lock the starting thread waits on, so that thread sees
            // the value after it wakes.
            synchronized(mMutex) {
                //prepare the looper thread. This will create
                //a message queue in the current thread
                Looper.prepare();

                // myLooper() returns the Looper just prepared for this thread. loop() is called
                // after the lock is released, so mMutex is not held while messages run.
                mLooper = Looper.myLooper();
                
                //Notify anyone waiting on the mutex
                mMutex.notifyAll();
            }
            //Start running the loop
            Looper.loop();
        }
    }
}
