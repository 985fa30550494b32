/*
 * Keeps the licence notifications and the dashboard licence card in step with the licence state
 * read from ScanFlagStore flags and the settings. refresh and refreshLicense are the entry point:
 * unless forced, calls less than 30 seconds apart are dropped, and each call clears the licence
 * notifications and then takes one branch by flag. Flag 256 shows a PhoneNotificationInfo again
 * and again, flag 16 marks a recheck, a missing flag 1 shows the unregistered notification, and
 * otherwise flag 8 leads to the trial-timestamp sync while its absence leads to showActivated.
 * showActivated turns getDaysToExpiry into either an expired card or a countdown notification, or
 * starts a network task whose listener calls back into this class. pendingLicenseCheck is set by
 * the registered branches; on a later unregistered pass it registers this single shared instance
 * for notifier 6, and event 65 on that notifier forces a fresh refresh.
 */
package com.bratavio.core;


import com.bratavio.lib.util.format.QhDateTimeUtils;
import com.bratavio.mdrs.NotificationReceiver;
import com.bratavio.mdrs.NotificationHelper;
import com.bratavio.lib.network.QhNetworkUtils;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public class LicenseStatusManager implements EventListener3
{
	/**
	 * Created eagerly, and the constructor is private, so every caller of getInstance shares the
	 * flags and the throttle time below.
	 */
	private static final LicenseStatusManager instance = new LicenseStatusManager();

	/**
	 * Set on each registered pass of refreshLicense; a later pass that finds flag 1 clear hands it
	 * to UnregisteredLicenseNotification, then clears it and registers for notifier 6.
	 */
	private boolean pendingLicenseCheck;
	public int expiryDayCache = -1;
	/**
	 * Set when flag 16 is present; cleared only at the end of a later refresh that finds flag 16
	 * gone.
	 */
	private boolean pendingRecheck;
	/**
	 * Completion handler for the task made by LicenseHelper.createNumberTask in showActivated. On
	 * success it forces the trial-timestamp sync when flag 8 is set and otherwise runs
	 * showActivated again; failures do nothing.
	 */
	private ResultCallback14 expiryListener = new ResultCallback14(){

		@Override
		public void onSuccess(AsyncTaskResult result) {
			if (ScanFlagStore.hasFlag(8L))
			{
				syncServerTime(true, false);
			}
			else
			{
				showActivated(true, false);
			}
		}

		@Override
		public void onFailure(AsyncTaskResult result) {
		}
	};

	/**
	 * Wall-clock millis of the last refresh that passed the throttle. Starting at 0 lets the first
	 * unforced call through.
	 */
	private long lastRefreshTime = 0L;



	private LicenseStatusManager()
	{		

	}
	
	/**
	 * syncWithServerTime decides whether a network task may be created. The card and the "14001"
	 * notification are cleared first, so only the branch taken below decides what is shown.
	 */
	private void showActivated(boolean syncWithServerTime, boolean isSynchCallback)
	{
		if (Logger2.loggingEnabled)
			Logger2.logMessage("GENERAL", 1,
					"LicenseStatusManager:showActivated()");
		
		
		if (Logger2.loggingEnabled)
			Logger2.logMessage("GENERAL", 1,
					"LicenseStatusManager:showActivated() expiryDayCount:" + getDaysToExpiry());
		
		NotificationReceiver.removeCard(AppConstants6.DASHBOARD_LICENCE_NOTIFICATION);
		NotificationHelper.getInstance().remove2(
				AppController.getAppContext(),
				new LicenseStatusNotification("14001"));

		if (Logger2.loggingEnabled)
			Logger2.logMessage("GENERAL", 1,
					"LicenseStatusManager:showActivated():ApplicationState.EXPIRED="
							+ ScanFlagStore.hasFlag(4L));


		AppController.getInstance().getSettings();
		// The expired card and the renew notification are chosen by UiUtil.isPrefetchEligible();
		// flag 4 appears only in the log lines.
		if (UiUtil.isPrefetchEligible()) {
			if (Logger2.loggingEnabled)
				Logger2.logMessage("GENERAL", 1,
						"LicenseStatusManager:showActivated():ApplicationState.EXPIRED="
								+ ScanFlagStore.hasFlag(4L));

			String expiryNotificationString = ResourceUtils2.getString2(StringIds6.phone_msg_svc_license_expired);


			NotificationReceiver.removeCard(AppConstants6.DASHBOARD_LICENCE_NOTIFICATION);
			NotificationReceiver.addCard(AppConstants6.DASHBOARD_LICENCE_NOTIFICATION, DashboardDrawables.dash_card_about_to_expire, ResourceUtils2.getString2(AltStringRes.licence_expiry), expiryNotificationString, false, 1);

			PromoCardHelper.showRenewNotification2(AntitheftConstants.ALERT_EXPIRED,
					ResourceUtils2.getString2(StringIds6.your_license_validity_expirey),
					StringIds6.renew_the_license_to_ensure_your_digital_saf, null);
		} else {

			if (Logger2.loggingEnabled)
				Logger2.logMessage("GENERAL", 1,
						"LicenseStatusManager:showActivated():remove1");
			LicenseStatusNotification notification = new LicenseStatusNotification("14001");

			NotificationHelper.getInstance().remove2(
					AppController.getAppContext(), notification);

			// Stays null unless a network is available and syncWithServerTime is true. When it is
			// set and days are not negative, only the task runs, and the local countdown below is
			// skipped.
			AsyncTask task = null;
			int daysTillExpiry = getDaysToExpiry();
			if (Logger2.loggingEnabled)
				Logger2.logMessage("GENERAL", 1,
						"LicenseStatusManager:showActivated():daysToExpiry=" + daysTillExpiry);

			if (QhNetworkUtils.isAnyNetworkAvailable(AppController.getAppContext()) && syncWithServerTime)
				task = LicenseHelper.createNumberTask(expiryListener);

			// Negative days, meaning already past expiry by the local clock, show nothing here and
			// start no task.
			if (daysTillExpiry >= 0) {
						if (task != null) {
							task.execute();
						}
						else
						// no server time check, so use local date for notification interval
						{
							// Expiry day: sets flag 1048576, saves it at once and shows the today
							// notification.
							if (daysTillExpiry == 0){
								
								if (Logger2.loggingEnabled)
									Logger2.logMessage("GENERAL", 1,
										"LicenseStatusManager:showActivated():RenewalNotificationDays="
												+ PhoneMessages.getRenewalNotificationDays());

								ScanFlagStore.setFlag(1048576L);
								ScanFlagStore.saveFlags();
								PromoCardHelper.showRenewNotification2(AntitheftConstants.ALERT_TODAY, null, StringIds6.phone_msg_notif_license_expiry_today_ticker, null);
							}
							else if (daysTillExpiry == 30 || daysTillExpiry == 7 || daysTillExpiry == 1 ||daysTillExpiry == 15 )
							{
								String expiryInadvanceNotificationString = ResourceUtils2.getFormattedString(StringIds6.phone_msg_notif_license_expiry_near_ticker, daysTillExpiry);
								
								
								NotificationReceiver.addCard(AppConstants6.DASHBOARD_LICENCE_NOTIFICATION, DashboardDrawables.dash_card_about_to_expire, ResourceUtils2.getString2(AltStringRes.licence_expiry), expiryInadvanceNotificationString, false, 1);
								
								PromoCardHelper.showRenewNotification2(-1,
										formatDaysRemaining(AntitheftConstants.ALERT_NEAR, daysTillExpiry), -1,
										expiryInadvanceNotificationString);
								
								ScanFlagStore.clearFlag(1048576L);
								ScanFlagStore.saveFlags();
								
							}
							
							else if (daysTillExpiry <= (PhoneMessages.getRenewalNotificationDays()))
							{
								if (Logger2.loggingEnabled)
									Logger2.logMessage("GENERAL", 1,
										"LicenseStatusManager:showActivated():RenewalNotificationDays="
												+ PhoneMessages.getRenewalNotificationDays());

								String tickerMsg;
								if (daysTillExpiry == 0)
									tickerMsg = ResourceUtils2
											.getString2(StringIds6.phone_msg_notif_license_expiry_today_ticker);
								else
									tickerMsg = ResourceUtils2
											.getFormattedString(
													StringIds6.phone_msg_notif_license_expiry_near_ticker,
													daysTillExpiry);
								
								if (UiUtil.isPrefetchEligible()) {
									String expiryNotificationString = ResourceUtils2.getString2(StringIds6.phone_msg_svc_license_expired);
									NotificationReceiver.removeCard(AppConstants6.DASHBOARD_LICENCE_NOTIFICATION);
									NotificationReceiver.addCard(AppConstants6.DASHBOARD_LICENCE_NOTIFICATION, DashboardDrawables.dash_card_about_to_expire, ResourceUtils2.getString2(AltStringRes.licence_expiry), expiryNotificationString, false, 1);
								}
								PromoCardHelper.showRenewNotification2(-1,
										formatDaysRemaining(AntitheftConstants.ALERT_NEAR, daysTillExpiry), -1,
										tickerMsg);
								
								ScanFlagStore.setFlag(1048576L);
								ScanFlagStore.saveFlags();
							}
							else
							{
								ScanFlagStore.setFlag(1048576L);
								ScanFlagStore.saveFlags();
							}
						}
					}

		}

	}

	/**
	 * Chooses the plural form of PluralIds.day for the count, then formats the format_id string
	 * with the count followed by that word. For example, 1 gives the singular word, so the format
	 * string must take an int and then a string.
	 */
	public static final String formatDaysRemaining(int format_id, int daysRemaining)
	{
		AppController.getInstance();
		String day = AppController.getAppContext().getResources()
				.getQuantityString(PluralIds.day, daysRemaining);

		return String.format(ResourceUtils2.getString2(format_id), daysRemaining,
				day);
	}

	/**
	 * For a trial license, stores the current day index as the trial
	 * notification timestamp when forced or when the stored value differs
	 * from the current day.
	 */
	private void syncServerTime(boolean force, boolean isSynchCallback)
	{
		{
			long noOfDays = QhDateTimeUtils.getDaysDifference(0);
			long timeStamp = LicenseManager.getInstance().getTrialNotificationTimestamp();

			// The day index and the stored stamp are read first, but for a non-trial licence the
			// method returns before anything is written.
			if(!AppController.getInstance().getSettings().isTrialLicense())return;

			
				// An unforced call writes only when the day index has changed, so repeated calls
				// on the same day leave the stamp alone.
				if (force || timeStamp != noOfDays)
				{
					LicenseManager.getInstance().setTrialNotificationTimestamp(noOfDays);
				}

			} 
	}

	/**
	 * Event 65 gives 2 and any other event gives 3. This instance gets event 65 only after
	 * refreshLicense has registered it for notifier 6.
	 */
	@Override
	public int onEvent(int event, Object arg)
    {
        int nextState;
        switch (event)
        {
            case 65:
                nextState = 2;
				
				// deregister, then refresh the license status
				AppController.getInstance().removeNotifier(6,this,0);
				refresh(true);
                break;                                  
      
            default:
                nextState = 3;
                break;
        }
        return nextState;
    }

   /**
    * The expiry millis are chosen by feature flags in order. If no branch matches, expiry stays 0
    * and the result is a large negative day count.
    */
   public int getDaysToExpiry()
	{
		long remainingDays = 0;
        long currentTime = System.currentTimeMillis();
		long expiry = 0;

		if (FeatureFlags.isDisabledF() || FeatureFlags.isDisabledB())
		{
			expiry = AppController.getInstance().getSettings().getLicenseExpiryDate();
		}
		else if (FeatureFlags.isFpMode() && AppController.getInstance().getSettings().isTrialLicense())
		{
			expiry = AppController.getInstance().getSettings().getTrialExpiryDate();
		}
        else if (FeatureFlags.isFpPolicy())
        {
            expiry = AppController.getInstance().getSettings().getLicenseExpiryDate();
        }


		// One day is added before dividing, so an expiry 12 hours ahead gives 36 hours, which is 1
		// day, and an expiry 12 hours ago gives 12 hours, which is 0 days.
		remainingDays = expiry - currentTime + 86400000L;

		// rounding off to next integer if -ve, as it gives wrong expiry day
		// after conversion
		remainingDays = (remainingDays < 0) ? remainingDays -= 86400000L
				: remainingDays;

		return (int) (remainingDays / 86400000L);
	}    

    public void refreshLicense(boolean force,LicenseManager2 licenseManager) 
	{
        final long now = System.currentTimeMillis();

        // Throttle refresh requests; forced updates always go through.
        if (!force && Math.abs(now - this.lastRefreshTime) <= 30000L) {
            return;
        }

        // Updated only by calls that pass the throttle.
        this.lastRefreshTime = now;

		{
			NotificationHelper notificationManager = NotificationHelper.getInstance();
			Context context = AppController.getAppContext();

			// Both licence notifications are cleared on every pass, so whichever branch runs below
			// starts from none.
			notificationManager.remove2(context,
					new UnregisteredLicenseNotification());
			notificationManager.remove2(context, new LicenseStatusNotification());
			// Branch order matters: flag 256 wins over 16, then a missing flag 1, and only then
			// the registered cases.
			if (ScanFlagStore.hasFlag(256L))
			{
				NotificationHelper.getInstance().remove2(context, new TrialLicenseNotifier());
				// Read once into a final so that every delayed show below uses the same reason.
				final int piratedReason = LicenseManager.getInstance().getPiratedReason();
				NotificationHelper.getInstance().show2(context,new PhoneNotificationInfo(piratedReason));
				
				// Together with the direct show above, the notification is shown seven times: now,
				// twice more with no delay, and after 5, 10, 20 and 40 seconds on the main looper.
				// None of these posts is ever cancelled.
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() 
				{
					@Override
					public void run() 
					{
						NotificationHelper.getInstance().show2(AppController.getAppContext(),new PhoneNotificationInfo(piratedReason));
					}
				}, 5000);
				
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() 
				{
					@Override
					public void run() 
					{
						NotificationHelper.getInstance().show2(AppController.getAppContext(),new PhoneNotificationInfo(piratedReason));
					}
				}, 10000);
				
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() 
				{
					@Override
					public void run() 
					{
						NotificationHelper.getInstance().show2(AppController.getAppContext(),new PhoneNotificationInfo(piratedReason));
					}
				}, 20000);
				
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() 
				{
					@Override
					public void run() 
					{
						NotificationHelper.getInstance().show2(AppController.getAppContext(),new PhoneNotificationInfo(piratedReason));
					}
				}, 40000);
				
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() 
				{
					@Override
					public void run() 
					{
						NotificationHelper.getInstance().show2(AppController.getAppContext(),new PhoneNotificationInfo(piratedReason));
					}
				}, 0);
				
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() 
				{
					@Override
					public void run() 
					{
						NotificationHelper.getInstance().show2(AppController.getAppContext(),new PhoneNotificationInfo(piratedReason));
					}
				}, 0);
			}
			else if(ScanFlagStore.hasFlag(16L))
			{
				pendingRecheck = true;
				notificationManager.remove2(context, new TrialLicenseNotifier());
			}
			else if (!ScanFlagStore.hasFlag(1L))
			{
				notificationManager.remove2(context, new TrialLicenseNotifier());
				// The current pendingLicenseCheck is passed before it is cleared below.
				notificationManager.show2(context,
						new UnregisteredLicenseNotification(pendingLicenseCheck));

				if (pendingLicenseCheck)
				{
					pendingLicenseCheck = false;
					// Registering for notifier 6 lets event 65 reach onEvent, which deregisters
					// and forces a refresh.
					AppController.getInstance().addNotifier(6, this, 0);
				}
			}
			else
			{
				// With flag 8, only the trial timestamp is synced, and showActivated is not called
				// on this pass.
				if (ScanFlagStore.hasFlag(8L)) 
				{
					pendingLicenseCheck = true;
					syncServerTime(force, true);
				}
				else
				{
					pendingLicenseCheck = true;
					notificationManager.remove2(context, new TrialLicenseNotifier());
					NotificationHelper.getInstance().remove2(
							AppController
									.getAppContext(),
							new LicenseStatusNotification("14009"));
					// force is passed on as syncWithServerTime, so only forced refreshes can start
					// the network task.
					showActivated(force, true);
					AppController.getInstance().getSettings();

				}		

			}
			
			// In the same pass that sets pendingRecheck, flag 16 is still present, so the flag
			// survives until a pass finds flag 16 gone.
			if ((pendingRecheck) && (!ScanFlagStore.hasFlag(16L)))
			{
				pendingRecheck = false;
				
			}
		
		}

	}

	public static final LicenseStatusManager getInstance()
	{
		return instance;
	}

	public void refresh(boolean force) 
	{
		LicenseManager2 licenseManager = LicenseManager2.getInstance();
		refreshLicense(force,licenseManager);
		
	}	

	/**
	 * The settings object itself is returned as the NotificationItem.
	 */
	public NotificationItem getNotificationItem() {
		return AppController.getInstance().getSettings();
	}

	/** The licence's expiry date, as the settings model formats it. */
	public String getLicenseText() {
		return AppController.getInstance().getExpiryDate();
	}

	/** The days left before expiry, or null once none are left. */
	public String getRemainingText() {
		// Uses the same rounding as getDaysToExpiry, so 12 hours left gives "1" and any past
		// expiry gives null.
		int days = getDaysToExpiry();
		return days > 0 ? String.valueOf(days) : null;
	}
}
