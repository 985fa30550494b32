/*
 * Runs the configured deletion passes on a background HandlerThread and reports their results to
 * registered listeners. startDeletion needs the idle state (1). It creates a DeleteWorker, starts
 * it, builds its Handler, marks the state running (2), then posts one message for each enabled
 * operation bit (1, 2, 4, 8, 16, 32). Each message runs one pass on the worker thread, which
 * stores its result in the shared SecureDeleteStatus and notifies listeners. When the pending
 * count reaches zero, the current worker reports completion and quits. reset swaps in fresh state
 * and config and stops the worker.
 */
package com.bratavio.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

class SecureDeleter {
	private Context context;

	private OperationSet config;
	/**
	 * CopyOnWriteArraySet lets listeners be added or removed from other threads while the worker
	 * thread iterates over them.
	 */
	private Set<SecureDeleteManager.DeletionListener> listeners;
	/**
	 * currentState codes used here: 1 idle, 2 running, 3 cancelled, 4 complete; reset replaces the
	 * whole object.
	 */
	private SecureDeleteStatus state;

	SecureDeleter(Context context) {

		// Keeps the application context, so a short-lived caller context is not retained by the
		// worker.
		this.context = context.getApplicationContext();

		this.config = new OperationSet.ConfigBuilder().build();
		this.listeners = new CopyOnWriteArraySet<SecureDeleteManager.DeletionListener>();
		this.state = new SecureDeleteStatus();
	}

	/**
	 * Runs on the worker thread after the last pass; a cancelled state (3) stays cancelled but is
	 * still reported.
	 */
	private void notifyFinished() {

		// running (2) becomes complete (4)
		if (state.currentState == 2) {
			state.currentState = 4;
		}

		if (listeners != null) {
			Set<SecureDeleteManager.DeletionListener> copy = new HashSet<SecureDeleteManager.DeletionListener>();
			copy.addAll(listeners);
			for (SecureDeleteManager.DeletionListener listener : copy) {
				listener.onSecureDeleteComplete(state);
			}
		}
	}

	/**
	 * Notifies each listener that one pass finished; runs on the worker thread.
	 */
	private void notifyPassComplete(int operation,
			SecureDeleteStatus.DeletionStatus result) {

		if (listeners != null) {
			for (SecureDeleteManager.DeletionListener listener : listeners) {
				listener.onDeletionComplete(operation, result);
			}
		}
	}

	/**
	 * Forwards intermediate progress that a running pass reports through publishProgress.
	 */
	private void notifyPassProgress(int operation,
			SecureDeleteStatus.DeletionStatus result) {

		if (listeners != null) {
			for (SecureDeleteManager.DeletionListener listener : listeners) {
				listener.onDeletionProgressed(operation, result);
			}
		}
	}

	/**
	 * Runs passes one at a time from its message queue and lets each pass check cancellation and
	 * report progress through CancelableTask.
	 */
	private class DeleteWorker extends HandlerThread implements CancelableTask {

		/**
		 * Number of passes posted but not yet finished; guarded by this worker's lock.
		 */
		private int pendingCount = 0;
		private Handler handler;
		// Results of this run go to the status that was current when the run started.
		private final SecureDeleteStatus state = SecureDeleter.this.state;

		DeleteWorker() {
			super("SecureDeleteWorker", 5);
		}

		/**
		 * The decrement blocks while startDeletion holds the worker lock, so an early pass cannot
		 * reach zero before every pass is counted.
		 */
		private void onPassDone(int operation,
				SecureDeleteStatus.DeletionStatus result) {

			notifyPassComplete(operation, result);

			synchronized (this) {
				--pendingCount;
			}

			if (pendingCount == 0) {
				// Only the worker still registered reports completion; after reset sets worker to
				// null, a stale worker just quits.
				synchronized (SecureDeleter.this) {
					if (worker == this) {
						notifyFinished();
					}
				}
				quit();
			}

		}

		/**
		 * Runs a single deletion pass and records its result in the state.
		 * A result of 2 marks the pass as failed.
		 *
		 * @param operation
		 */
		private void runPass(int operation) {

			NotificationFactory work;

			// Each case builds the task for one bit and stores its result; a result of 2 clears
			// operationSuccessful through &=, so one failed pass marks the whole run failed. Other
			// codes match no case.
			switch (operation) {
			case 1:
				work = new ContactsWipeTask(this);
				state.contact = work.create(context, config.getOverwriteMode());
				state.operationSuccessful &=
						(state.contact.result != 2);
				onPassDone(operation, state.contact);
				break;

			case 2:
				work = new CalendarSecureDelete(this);
				state.calendar = work.create(context, config.getOverwriteMode());
				state.operationSuccessful &=
						(state.calendar.result != 2);
				onPassDone(operation, state.calendar);
				break;

			case 4:
				work = new PatternPass(this);
				state.messages = work.create(context, config.getOverwriteMode());
				state.operationSuccessful &=
						(state.messages.result != 2);
				onPassDone(operation, state.messages);
				break;

			case 8:
				work = new SecureDeleteTask(this);
				state.sdcard = work.create(context, config.getOverwriteMode());
				state.operationSuccessful &=
						(state.sdcard.result != 2);
				onPassDone(operation, state.sdcard);
				break;

			case 16:

				work = new SimDataWiper(this);
				state.simData = work.create(context, config.getOverwriteMode());
				state.operationSuccessful &=
						(state.simData.result != 2);
				// Only the SIM pass sets rebootRequired, true when its result is 1.
				state.rebootRequired =
						(state.simData.result == 1);
				onPassDone(operation, state.simData);
				break;

			case 32:
				work = new DataWipeOperation(this);
				state.personalData =
						work.create(context, config.getOverwriteMode());
				state.operationSuccessful &=
						(state.personalData.result != 2);
				onPassDone(operation, state.personalData);
				break;
			}
		}

		/**
		 * getLooper waits until the started thread has prepared its looper, so this must follow
		 * start().
		 */
		void createHandler() {
			// should be invoked after the thread starts
			Looper looper = getLooper();

			if (Logger2.loggingEnabled) {
				Logger2.logMessage("Secure Delete", 1, "Main thread prepare" +
						(looper == Looper.getMainLooper()));
			}

			// The message's what field carries the operation bit, so each message runs one pass.
			handler = new Handler(looper, new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {

					runPass(msg.what);

					return true;
				}
			});

			if (Logger2.loggingEnabled) {
				Logger2.logMessage("Secure Delete", 1, "mWorkerHandler : " + handler);
			}

		}

		/**
		 * Callers hold the worker lock so that all increments happen before any pass decrements.
		 */
		void postPass(int operation) {
			pendingCount++;
			handler.obtainMessage(operation).sendToTarget();
		}

		/**
		 * Reads the outer field, not the status captured for this run, so after reset it reflects
		 * the new status.
		 */
		@Override
		public boolean isRunning() {
			// neither cancelled (3) nor idle (1)
			return !(SecureDeleter.this.state.currentState == 3 || SecureDeleter.this.state.currentState == 1);
		}

		@Override
		public boolean isCancelled() {
			return SecureDeleter.this.state.currentState == 3;
		}

		@Override
		public void publishProgress(int operation, SecureDeleteStatus.DeletionStatus status) {
			notifyPassProgress(operation, status);
		}
	}

	private DeleteWorker worker;

	/**
	 * Example: a config enabling bits 1 and 8 posts two passes; pendingCount becomes 2, and
	 * completion fires after the second one finishes.
	 */
	void startDeletion() {

		if (!isIdle()) {
			throw new IllegalStateException(
					"Cannot start Deletion if status is not idle. Call reset to clear previous operation and try again");
		}

		worker = new DeleteWorker();
		worker.start();

		// The handler must exist before postPass, which dereferences it.
		worker.createHandler();

		// Set before posting so that passes checking isRunning see the running state.
		state.currentState = 2;
		// set running only after the thread has started

		// Holds the worker lock so no pass can finish before every pass is counted.
		synchronized (worker) {
		// Bits are posted in ascending order, and the single worker thread runs them in that
		// order.
		if (config.isEnabled(1)) {
			worker.postPass(1);
		}

		if (config.isEnabled(2)) {
			worker.postPass(2);
		}

		if (config.isEnabled(4)) {
			worker.postPass(4);
		}

		if (config.isEnabled(8)) {
			worker.postPass(8);
		}

		if (config.isEnabled(16)) {
			worker.postPass(16);
		}

		if (config.isEnabled(32)) {
			worker.postPass(32);
		}
		}
	}

	void setConfig(OperationSet config) {
		if (!isIdle()) {
			throw new IllegalStateException(
					"Cannot change configuration after starting deletion");
		}
		// runPass reads config on the worker thread, so it may change only while idle.
		this.config = config;
	}

	/**
	 * Shares its lock with the completion check in onPassDone, so an old worker cannot report
	 * against the new state.
	 */
	synchronized void reset() {
		this.state = new SecureDeleteStatus();
		this.config = new OperationSet.ConfigBuilder().build();
		if (worker != null) {
			// quit discards queued passes; interrupt flags a pass that is already running.
			worker.quit();
			worker.interrupt();
			worker = null;
		}
	}

	private boolean isIdle() {
		return state.currentState == 1;
	}

	/**
	 * Returns the live object that the worker mutates; after reset, older references keep the
	 * previous run's status.
	 */
	SecureDeleteStatus getState() {
		return state;
	}

	void addListener(SecureDeleteManager.DeletionListener listener) {
		listeners.add(listener);
	}

	void removeListener(SecureDeleteManager.DeletionListener listener) {
		listeners.remove(listener);
	}
}
