/*
 * Shows an overlay dialog over the block screen that lists alternate contact numbers plus an SOS
 * entry and places a call when one is tapped. showDialog builds the entry list from
 * AlternateContacts, then wires a RecyclerView whose adapter sends taps to callContact or
 * callEmergencyNumber. Both call paths dismiss the dialog, reset ThreatManager, relaunch
 * ScrAtFullScreenBlock and, one second later, check which package is in the foreground. A
 * PausedWatcher thread polls the foreground package and hides or shows the overlay, woken through
 * a counter it shares with that check. If the check's condition fails while device admin is
 * active, the admin lock is released for an emergency call and blocking restarts ten seconds
 * later.
 */
package com.bratavio.platform.antitheft.ui.overlays;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.bratavio.mdrs.ActivityNavigator;
import com.bratavio.core.AdminController;
import com.bratavio.platform.features.AppPinUtil;
import com.bratavio.mdrs.ContactViewHolder;
import com.bratavio.core.Logger2;
import com.bratavio.core.CallUtils;
import com.bratavio.lib.system.telephony.contact.IContact;
import com.bratavio.lib.system.telephony.contact.IPhoneNumber;
import com.bratavio.core.RunningAppManager;
import com.bratavio.mdrs.StringUtils;
import com.bratavio.mdrs.VersionCheck;
import com.bratavio.mdrs.R;
import com.bratavio.mdrs.AntiTheftSettings;
import com.bratavio.platform.antitheft.backend.AtDeviceBlocker;
import com.bratavio.core.AppController;
import com.bratavio.core.AlternateContacts;
import com.bratavio.platform.antitheft.backend.ThreatManager;
import com.bratavio.platform.antitheft.ui.activities.ScrAtFullScreenBlock;
import com.bratavio.core.BaseOverlayActivity;
import com.bratavio.platform.utils.ActivityWatcher;
import com.bratavio.platform.common.StringResources;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Overlay activity built on the application context; it acts as the close-button listener and the
 * item-tap listener.
 */
class DlgFrgBlockScreenContactInfo extends BaseOverlayActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Button			closeButton;
	private List<ContactEntry>	entries;
	private ContactAdapter  contactAdapter;
	private PausedWatcher	watcher;
	private AuthDialog  authDialog;
	
	/**
	 * Set to true only when VersionCheck.check fails and the PIN was written as the admin
	 * password; the ten-second task reads it to decide whether to clear that password.
	 */
	private boolean  adminPasswordRestored = false;
	/**
	 * True for a contact call and false for SOS. watchDialerAndReact reads it on another thread,
	 * so a contact call enters the waiting branch even when the foreground package is empty.
	 */
	private boolean  callingContact = false;
	
	public DlgFrgBlockScreenContactInfo() {
		super(AppController.getAppContext());
	}
	/**
	 * The theme and layout are set before showOverlay, and loadContacts runs before setupViews
	 * because the adapter is built from the entries list.
	 */
	public void showDialog() {
		
		setTheme(R.style.QhTheme_Dialog);
		setOverlayLayout(R.layout.dlg_contact_info);
		
		showOverlay();
		
		loadContacts();
		setupViews();
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnClose) {
			// The watcher is stopped before dismissing; otherwise its thread would call
			// showOverlay again as soon as an untrusted package is on top.
			stopWatcher();
			dismiss();
		}
	}

	private void stopWatcher() {
		if (watcher != null) {
			watcher.stop();
			watcher = null;
		}
	}

	/**
	 * Guarded so that calling it when the overlay is already hidden does nothing; both call paths
	 * call it unconditionally.
	 */
	public void dismiss() {
		if (isOverlayShown()) {
			super.dismiss();
		}
	}
	
	private void loadContacts(){
		if (Logger2.loggingEnabled) Logger2.logMessage("AT", 3, "PhoneAtFullScreenBlockOverlay : LoadData");
		// Flattens groups into one row per phone number, so a contact with two numbers gives two
		// rows that share the same masked name.
		final List<IContact> groups = AlternateContacts.Companion.getInstance().getContacts();
		entries = new ArrayList<ContactEntry>();
		
		for (IContact contactGroup: groups) {
			final String groupName = maskNumber(contactGroup.getName());
			for (IPhoneNumber contact : contactGroup.getNumbers()) {
				entries.add(new ContactEntry(contact.getNumber(), groupName));
			}
		}
		// Finally adding SOS entry
		entries.add(new ContactEntry(getString(R.string.phone_lbl_blocked_screen_sos_entry),  ""));
	}
	
	private void setupViews() {
		
		// Any earlier watcher is stopped first so that only one polling thread runs per dialog.
		stopWatcher();
		// The watcher's thread starts in its constructor with a count of 0, so it waits until
		// activityResuming is first called.
		watcher = new PausedWatcher(this, AtDeviceBlocker.Companion.getInstance().getTrustedPackages());
		//Close Button
		closeButton = (Button) findViewById(R.id.btnClose);
		closeButton.setOnClickListener(this);
		RecyclerView contactList = (RecyclerView) findViewById(R.id.lstBlockScreenContact);
		contactList.setLayoutManager(new LinearLayoutManager(this));
		DividerItemDecoration itemDecoration = new DividerItemDecoration(AppController.getAppContext(),
				LinearLayoutManager.VERTICAL);
		itemDecoration.setDrawable(ContextCompat.getDrawable(AppController.getAppContext(),
				R.drawable.list_item_divider));
		contactList.addItemDecoration(itemDecoration);
		contactList.setHasFixedSize(true);
		contactList.setOnClickListener(this);
		if (contactAdapter != null) {
			contactAdapter = null;
		}
		contactAdapter = new ContactAdapter(entries);
		contactList.setAdapter(contactAdapter);
	}
	
	 // Keeps the first two characters and replaces the rest with "x"
	 private String	maskNumber(String number) {
		 if(!StringUtils.isNullOrEmpty(number))
		 {
		 // Null or empty input gives "", a single character is returned unchanged, and longer
		 // input keeps its length: "Bob" becomes "Box".
		 if (number.length() > 1) {
			 StringBuilder sb = new StringBuilder();
			 sb.append(number.substring(0, 2));
			 for (int i = 0; i < number.length() - 2; i++) {
				 sb.append("x");
			 }
			 return sb.toString();
		 } else {
			 return number;
		 }
		 }else
			 return "";
	 }
	
	@Override
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
		// The position indexes entries directly, so the list order must match the displayed rows.
		String number = entries.get(position).getNumber();
		if (number.equals(getString(R.string.phone_lbl_blocked_screen_sos_entry))) {
			callEmergencyNumber();
		} else {
			callContact(number);
		}
	}
	
	private void callContact(String number)
	{
		// The dialog is dismissed before the block screen is relaunched and the call is placed.
		dismiss();
		callingContact = true;
		ThreatManager.getInstance().reset();
		launchFullScreenBlock();
		try {
			// A failure here is only logged; the foreground check is still scheduled.
			CallUtils.placeCall(AppController.getAppContext(), number);
		} catch (Exception e) {
			if (Logger2.loggingEnabled) Logger2.logMessage("AT", 5, "PhoneAtFullScreenBlockOverlay : call : Error");
		}
		scheduleDialerCheck();
	}

	private void callEmergencyNumber(){
		dismiss();
		ThreatManager.getInstance().reset();
		// With this flag false, an empty foreground package sends watchDialerAndReact to the
		// admin-release branch.
		callingContact = false;
		launchFullScreenBlock();
		try {
			CallUtils.startEmergencyCall(AppController.getAppContext(), "");
		} catch (Exception e) {
			if (Logger2.loggingEnabled) Logger2.logMessage("AT", 5, "PhoneAtFullScreenBlockOverlay : showEmergencyDialer : Error");
		}
		scheduleDialerCheck();
	}
	
	private void launchFullScreenBlock() {
		final Context context = AppController.getAppContext();
		Intent blockIntent = new Intent(context, ScrAtFullScreenBlock.class);
		// NEW_TASK is needed because the activity is started from the application context;
		// CLEAR_TOP and REORDER_TO_FRONT bring an existing instance forward.
		blockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		blockIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		blockIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		// NO_HISTORY is added only above KitKat.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			blockIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		context.startActivity(blockIntent);
	}

	private void scheduleDialerCheck() {
		// check for dialer foreground
		Handler checkDialerFrontHandler = new Handler(
				Looper.getMainLooper());
		// Runs one second later on the main thread, giving the dialer time to reach the
		// foreground.
		checkDialerFrontHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Nothing happens on API 15 and below. API 16 to 18 wake the watcher directly. API
				// 19 and above use a new thread, because watchDialerAndReact sleeps and must not
				// block the main looper.
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
								Thread dialerWatcherThread = new Thread() {
									public void run() {
										watchDialerAndReact();
									}
								};
								dialerWatcherThread.start();
							} else {

								if (watcher != null) {
									// activityResuming raises the watcher's count to at least 10
									// and notifies it, so its thread starts polling.
									watcher.activityResuming(0);
								}
							}
				}
			}
		}, 1000);
	}


	
	private void watchDialerAndReact(){

		// The foreground package is read once here to choose a branch.
		String packageName = RunningAppManager.getInstance().getForegroundPackage();
		Set<String> ignoredPackages = AtDeviceBlocker.Companion.getInstance()
				.getTrustedPackages();
		
		if (Logger2.loggingEnabled) Logger2.logMessage("AT", 1,
				"BlockScreen dialer packageName " + packageName);
		
		// Takes the waiting branch when a contact is being called or a package is known, and that
		// package is not this app. For example, an SOS call with an empty package name goes to the
		// else branch.
		if ((callingContact || !StringUtils.isNullOrEmpty(packageName))&&
				!AppController.getAppContext().getPackageName().equals(packageName))
		{
			try {
				
				// Polls every 200 ms until a trusted package is on top. There is no timeout; the
				// loop ends only on that condition or on an exception.
				while (!ignoredPackages.contains(packageName)) {
					Thread.sleep(200);
					packageName = RunningAppManager.getInstance().getForegroundPackage();
				}
				if (watcher != null) {
					// Wakes the watcher so it re-evaluates the overlay with the trusted package in
					// front.
					watcher.activityResuming(0);
				}
				// Nudges the watcher a second time two seconds later, in case the foreground
				// changed again.
				Thread.sleep(2000);
				if (ignoredPackages.contains(packageName) && watcher != null) {
					watcher.activityResuming(0);
				}
	
			} catch (Exception e) {
				if (Logger2.loggingEnabled) Logger2.logWithThrowable("AT", 5, " Error :", e);
	
			}
		}else
			// No dialer came up: release the admin lock and open the emergency dialer
		{
			if (Logger2.loggingEnabled) Logger2.logMessage("AT", 1,
					"PhoneAtFullScreenBlockOverlay : showEmergencyDialer :isAdminActive " + AdminController.isAdminActive());
			// Nothing in this branch runs unless device admin is active.
			if (AdminController.isAdminActive()) {
				adminPasswordRestored = false;
				// When the check fails, the app PIN is set as the admin password before release,
				// and the flag is set so the delayed task clears it afterwards.
				if(!VersionCheck.check(AppController.getAppContext())){
					AdminController	.setPassword(AppPinUtil.INSTANCE.getPinValue());
					adminPasswordRestored = true;
				}
				// Admin is released, any auth dialog is dismissed and the blocker is paused so the
				// emergency dialer can come up.
				AdminController.releaseAdmin();
				if(authDialog != null){
					authDialog.dismiss();
				}
				AtDeviceBlocker.Companion.getInstance().pause();
				try {
					CallUtils.startEmergencyCall(AppController.getAppContext(),"");
				} catch (Exception e) {
					if (Logger2.loggingEnabled) Logger2.logMessage("AT", 5, "PhoneAtFullScreenBlockOverlay : showEmergencyDialer : Error");
				}
				Handler startAdminHandler = new Handler(
						Looper.getMainLooper());
				// Ten seconds later on the main thread, blocking is restored.
				startAdminHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						/**
						 * After 10 seconds: clear the password set above, report the
						 * block and restart the watchers
						 * **/
						if (Logger2.loggingEnabled) Logger2.logMessage("AT", 3, "AT : dialer ");
						if (adminPasswordRestored) {
							// The password is cleared with null first, falling back to an empty
							// string if setPassword returns false.
							if (!AdminController.setPassword(null)) {
								AdminController.setPassword("");
							}
						}

						// LinkedHashMap keeps the report fields in insertion order: source,
						// status, reason.
						LinkedHashMap<String, String> logMap = new LinkedHashMap<String, String>();
						logMap.put(
								StringResources.getString(R.string.phone_lbl_al_activity_source),
								StringResources.getString(R.string.phone_lbl_al_source_device));
						logMap.put(
								StringResources.getString(R.string.phone_lbl_al_status),
								StringResources
								.getString(R.string.lbl_at_report_device_blocked_for_deactivation));
						logMap.put(
								StringResources.getString(R.string.phone_lbl_al_reason),
								StringResources
								.getString(R.string.msg_at_report_reason_device_admin_deactivate));
						
						ActivityNavigator
						.logActivity(
								StringResources
								.getString(R.string.lbl_at_report_device_blocked_for_deactivation),
								"ANTI_THEFT",
								logMap);
						// Blocking restarts, and the blocked-for-deactivation flag is stored in
						// settings.
						AtDeviceBlocker.Companion.getInstance().startBlocking();
						AntiTheftSettings.getInstance().setBlockedForDeactivation(true);
					}
				}, 10000);
			}

		}
	}

	/**
	 * Watcher
	 */
	private static final class PausedWatcher extends ActivityWatcher implements Runnable {
		/**
		 * Lock for count and the monitor the thread waits on.
		 */
		private Object				mutex;
		/**
		 * A count of 0 puts the thread to sleep on mutex. activityResuming raises it: 0 or 3
		 * becomes 10, and 10 becomes 11.
		 */
		private int					count;
		private boolean				running;
		private Thread				thread;
		private BaseOverlayActivity		overlay;
		private Set<String>			ignoredPackages;
		public PausedWatcher(BaseOverlayActivity overlay, Set<String> ignoredPackages) {
			this.overlay = overlay;
			this.ignoredPackages = ignoredPackages;
			mutex = new Object();
			running = true;
			thread = new Thread(this, "BlockScreenWatcherThread");
			thread.start();
		}
		
		/**
		 * Unregisters, clears running and interrupts so a pending wait or sleep throws; the catch
		 * then ends run.
		 */
		void stop() {
			unregister(this);
			running = false;
			thread.interrupt();
		}

		@Override
		public void activityResuming(int pid) {
			synchronized (mutex) {
				if (count < 5) {
					count = 10;
				} else {
					count++;
				}
				mutex.notify();
			}
		}
		
		@Override
		public void run() {
			try {
				while (running) {
					synchronized (mutex) {
						// Blocks until activityResuming notifies.
						if (count == 0) {
							mutex.wait();
						} else {
							// Only on API 15 and below does each pass decrement count. On newer
							// versions count stays nonzero until an untrusted package resets it,
							// so polling continues every 100 ms.
							if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
								count--;
							}
						}
					}
					String topPackage = RunningAppManager.getInstance().getForegroundPackage();
					// With a trusted package on top, the overlay is hidden. The exception is this
					// app's own package at KitKat or below, where it is shown instead.
					if (ignoredPackages.contains(topPackage)) {
						if (topPackage != null
								&& topPackage.equals(AppController.getAppContext().getPackageName())) {
							if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
								if (Logger2.loggingEnabled) Logger2.logMessage("AT", 3,
										" hiding overlay case 1");
								overlay.hideOverlay();
							} else {
								if (Logger2.loggingEnabled) Logger2.logMessage("AT", 3,
										" showing overlay case 1");
								overlay.showOverlay();
							}
						} else {
							if (Logger2.loggingEnabled) Logger2.logMessage("AT", 3,
									" hiding overlay case 2 :" + topPackage);
							overlay.hideOverlay();
						}
					} else {
						if (Logger2.loggingEnabled) Logger2.logMessage("AT", 3,
								" showing overlay case 2");
						// An untrusted package on top brings the overlay back and resets count, so
						// the thread returns to waiting.
						overlay.showOverlay();
						synchronized (mutex) {
							count = 0;
						}
	
					}
					Thread.sleep(100);
				}
			} catch (InterruptedException e) {
				
			}
		}
		
		/**
		 * Closing system dialogs triggers no action in this watcher.
		 */
		@Override
		public void closingSystemDialogs(String reason) {
		} 
	 }
	
	 /**
	 * Contact list adapter class
	 */
	 class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> implements View.OnClickListener {
		
		 /**
		  * The same list that setupViews passes in, shared with the enclosing dialog.
		  */
		 List<ContactEntry>	entries = null;
		
		 public ContactAdapter(List<DlgFrgBlockScreenContactInfo.ContactEntry> entries) {
			this.entries = entries;
		}
		
		 @Override
		 public int getItemCount() {
			return entries.size();
		}
		
		 @Override
		 public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			View view = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.phone_at_settings_alternate_contact_item, viewGroup, false);
			ContactViewHolder viewHolder = new ContactViewHolder(view);
			viewHolder.nameView = (TextView) view.findViewById(R.id.tvAlternateContactName);
			viewHolder.numberView = (TextView)  view.findViewById(R.id.tvAlternateContact);
			 return viewHolder;
		}
		
		 @Override
		 public void onBindViewHolder(ContactViewHolder viewHolder, int i) {
			ContactEntry contactEntry = entries.get(i);
			 String contactGroup = DlgFrgBlockScreenContactInfo.this.entries.get(i).getName();
			 // Visibility is reset to VISIBLE first because holders are recycled; the SOS row has
			 // an empty name, so its name view is hidden.
			 viewHolder.nameView.setVisibility(View.VISIBLE);
			 if(!StringUtils.isNullOrEmpty(contactGroup))
				 viewHolder.nameView.setText(contactGroup);
			 else
				 viewHolder.nameView.setVisibility(View.GONE);
			 viewHolder.numberView.setText(DlgFrgBlockScreenContactInfo.this.entries.get(i).getNumber());
			// The holder is stored as the tag so onClick can recover its position.
			viewHolder.itemView.setTag(viewHolder);
			viewHolder.itemView.setOnClickListener(this);

		}
		
		
		@Override
		public void onClick(View v) {
			ContactViewHolder holder = (ContactViewHolder) v.getTag();
			// getPosition gives the adapter position, which indexes the dialog's entries; the same
			// label comparison as onItemClick picks the call path.
			String number = DlgFrgBlockScreenContactInfo.this.entries.get(holder.getPosition()).getNumber();
			if (number.equals(getString(R.string.phone_lbl_blocked_screen_sos_entry))) {
				callEmergencyNumber();
			} else {
				callContact(number);
			}
		}

	}
	
	
	/**
	 * One list row: a phone number (or the SOS label) and the masked group name, empty for the SOS
	 * row.
	 */
	class ContactEntry{
		private String	        name;
		private String	        number;
		private int	        flags;
		
		public ContactEntry(String number,String name){
			flags = 0;
			this.number = number;
			this.name = name;
		}
		
		public String getNumber() {
			return number;
		}
		
		public String getName() {
			return name;
		}
	}
}
