package com.bratavio.lib.util.system;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;

import com.bratavio.lib.io.storage.QhPreferenceUtils;
import com.bratavio.lib.logger.QhErrorLog;

/**
 * Caches the Bluetooth MAC id in preferences; if Bluetooth is off it registers for state changes,
 * turns the adapter on, reads the address once it is on, then turns it off again.
 */
public class QhBluetoothReceiver extends BroadcastReceiver {
	private static boolean	_enabled;
	private final String	_KEY_BLUETOOTH_MAC_ADDRESS	= "bluetooth_mac_address";
	private final String	_KEY_BLUETOOTH_ENABLE		= "KEY_BLUETOOTH_ENABLE";

	private final Object	_MUTEX						= new Object();
	// Set while a state broadcast is awaited; without one no address can arrive to end a wait.
	private boolean			_listening;

	public QhBluetoothReceiver(Context context) {
		init(context);
	}

	/**
	 * waits for the turn on/off of the device to completed based on Context and timeout received.<br/>
	 * If timeout is negative then it will wait indefinitely. When Bluetooth could not be turned on, null is returned at once.
	 * 
	 * @param context
	 * @param timeout
	 *            time out
	 * @return MAC Id or null in case of error or time out.
	 */
	public String getMacAddress(Context context, long timeout) {
		// Readers and onReceive share this monitor, so a waiter cannot miss the notifyAll sent
		// after the address is stored.
		synchronized (_MUTEX) {
			String macId = QhPreferenceUtils.getString(context, "Mobsec",
					_KEY_BLUETOOTH_MAC_ADDRESS, null);

			if (null != macId || !_listening) {
				return macId;
			}

			try {
				if (timeout < 0) {
					// wait(0) also waits with no limit, so a timeout of zero behaves like a
					// negative one.
					_MUTEX.wait();
				} else {
					_MUTEX.wait(timeout);
				}
			} catch (InterruptedException e) {
				return null;
			}
		}

		// Read again after waking: still null when the wait timed out before the address was
		// stored.
		return QhPreferenceUtils.getString(context, "Mobsec", _KEY_BLUETOOTH_MAC_ADDRESS,
				null);
	}

	/**
	 * Calling this methods will initialize Bluetooth mac id. Subsequent calls to {@link QhBluetoothReceiver#getMacAddress(Context, long)}
	 * will return Bluetooth mac id if it was enabled before or enable and disable bluetooth before mac id is returned.
	 * 
	 * @param context
	 */
	public void init(Context context) {
		String macId = QhPreferenceUtils.getString(context, "Mobsec",
				_KEY_BLUETOOTH_MAC_ADDRESS, null);
		if (macId != null) {
			return;
		}

		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (null == adapter) {
			// No adapter: an empty value is stored so later callers return at once instead of
			// waiting.
			QhPreferenceUtils.setString(context, "Mobsec", _KEY_BLUETOOTH_MAC_ADDRESS, "");
		} else if (adapter.getState() == BluetoothAdapter.STATE_ON) {
			QhPreferenceUtils.setString(context, "Mobsec", _KEY_BLUETOOTH_MAC_ADDRESS,
					adapter.getAddress());
		} else if (adapter.getState() == BluetoothAdapter.STATE_TURNING_ON) {
			// Already turning on: only listen for the STATE_ON broadcast and do not call enable().
			context.registerReceiver(this, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
			_listening = true;
		} else {
			// Registered before enable() so the STATE_ON broadcast cannot arrive before the
			// receiver is in place.
			context.registerReceiver(this, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
			_enabled = adapter.enable();
			_listening = _enabled;
			if (!_enabled) {
				context.unregisterReceiver(this);
			}
			// Records that this class turned Bluetooth on; turnBluetoothOff acts only when this
			// flag is set.
			QhPreferenceUtils.setBoolean(context, "Mobsec", _KEY_BLUETOOTH_ENABLE, _enabled);
		}
	}

	/**
	 * Call this for cleanup.
	 * 
	 * @param context
	 */
	private void deinit(Context context, String macID) {
		// Must run while holding _MUTEX, since notifyAll without the monitor throws
		// IllegalMonitorStateException.
		context.unregisterReceiver(this);
		QhPreferenceUtils.setString(context.getApplicationContext(), "Mobsec",
				_KEY_BLUETOOTH_MAC_ADDRESS, macID);

		_MUTEX.notifyAll();
	}

	/**
	 * Call this for turning off Bluetooth. Calling this if Bluetooth was on before should be no-op.
	 * 
	 * @param context
	 */
	public void turnBluetoothOff(Context context) {
		boolean result = false;
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// Disables only an adapter this class enabled, and clears the flag afterwards so a second
		// call does nothing.
		if (QhPreferenceUtils.getBoolean(context, "Mobsec", _KEY_BLUETOOTH_ENABLE, false)) {
			try {
				if (null != adapter) {
					if (adapter.getState() == BluetoothAdapter.STATE_ON) {
						result = adapter.disable();
					}
				}
				_enabled = false;
				QhPreferenceUtils.remove(context, "Mobsec", _KEY_BLUETOOTH_ENABLE);
			} catch (Exception e) {
				QhErrorLog.addEntry("GENERAL", Log.WARN,
						"Turning OFF bluetooth adapter failed. " + e, e);
			}
		}
		if (!result) {
			QhErrorLog.addEntry("GENERAL", Log.WARN, "There is some problem to disable bluetooth.");
		}
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		synchronized (_MUTEX) {
			String macId = QhPreferenceUtils.getString(context.getApplicationContext(), "Mobsec",
					_KEY_BLUETOOTH_MAC_ADDRESS, null);
			// A stored value means the address was already captured, so later state broadcasts are
			// ignored.
			if (null != macId) {
				return;
			}
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			final Context applicationContext = context.getApplicationContext();
			if (null != adapter) {
				if (adapter.getState() == BluetoothAdapter.STATE_ON) {
					deinit(context, adapter.getAddress());
					// Posted to the main looper so the turn-off runs after this callback returns
					// and the address is stored.
					new Handler(context.getApplicationContext().getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							turnBluetoothOff(applicationContext);
						}
					});
				}
			} else {
				deinit(context, "");
			}
		}
	}
}
