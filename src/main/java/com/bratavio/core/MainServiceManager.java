/*
 * Tracks per-service state for a table of services indexed by integer constants, and drives their
 * lifecycle from settings and license changes. Events 65 and 106, clearNotifications and
 * showNotification all lead into updateServices. It snapshots the enabled and licensed arrays,
 * then posts one ServiceStartTask per default-flagged entry to a thread pool that is built on
 * first use. Each task initializes its service under the manager's lock and maps the
 * old-versus-new settings transition to at most one EventCallbacks hook. When the arrays were
 * replaced, it also lets dispatchServiceState start the service through cancelMessage or stop it
 * through dismissMessage. The four boolean arrays are all sized by ServiceConstants.getCount() and
 * are shared between pool threads and callers; the running flags are written only inside
 * synchronized methods.
 */
package com.bratavio.core;

import com.bratavio.lib.network.QhNetworkUtils;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MainServiceManager implements LicenseNotifier, EventListener3{

	/**
	 * Set once onInitialize has run, or at once for entries that are not ServiceLifecycle; a task
	 * clears it again when the settings lose availability.
	 */
	private boolean[] initialized;
	/**
	 * Set by cancelMessage just before start() and cleared by dismissMessage just before stop();
	 * both use it to refuse a second start or stop.
	 */
	private boolean[] running;
	/**
	 * Snapshot of serviceTable.getBooleanValues(), or all false while settings are unavailable;
	 * updateServices replaces the whole array instead of editing it.
	 */
	private boolean[] enabledServices;
	/**
	 * Snapshot of serviceTable.getBooleanFlags() in FpMode; updateServices stores null here when
	 * FpMode is off, and only the FpMode path reads it.
	 */
	private boolean[] licensedServices;

	/**
	 * Built on the first postTask call and reused after that; postTask is synchronized, so only
	 * one pool is ever created.
	 */
	private ThreadPoolExecutor executor;

	/**
	 * When this is null, setEnablement and cancelMessage replace it with the AppController data
	 * manager.
	 */
	private BitFlagsReader serviceTable;

	private static final String LOG_TAG = "MainServiceManager: ";


	public MainServiceManager(BitFlagsReader services)
	{
		serviceTable = services;
		// All four arrays share this length, so any service constant passed to this class must be
		// below getCount() or the array accesses throw.
		int count = ServiceConstants.getCount();
		initialized = new boolean[count];
		running = new boolean[count];
		enabledServices = new boolean[count];
		licensedServices = new boolean[count];
	}
	

	/**
	 * Calls onFirstRun only on the package's first run. Unlike upgradeServices, it visits every
	 * index of the default flags, including entries whose flag is false.
	 */
	private synchronized void startFirstRunServices() 
	{
		if(!PackageConfig.isFirstRun()) return;

		boolean[] flags = serviceTable.getDefaultFlags();

		for(int item=0;item<flags.length;item++) 
		{
			boolean flag = flags[item];
			ServiceHandle handle = serviceTable.getEntry(item);
			if(handle != null && handle instanceof ServiceLifecycle) 
			{
				if (Logger2.loggingEnabled)
					Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "First Run Service: " + handle.getClass().getName());
				((ServiceLifecycle)handle).onFirstRun();
			}
		}
	}
	
	/**
	 * Pool work for one service. It compares the license it was built with against the current
	 * settings, then initializes, notifies, dispatches or deinitializes the service.
	 */
	private class ServiceStartTask implements Runnable
	{
		private int serviceId;
		private NotificationItem license;
		/**
		 * True when updateServices replaced the state arrays or was forced; only then does the
		 * task re-run the start or stop decision.
		 */
		private boolean updated;

		ServiceStartTask(int id, NotificationItem license, boolean updated)
		{
			serviceId = id;
			this.license = license;
			this.updated = updated;
		}

		@Override
		public void run() {

			try {

				NotificationItem settings = AppController.getInstance().getSettings();
				// With no license given, the current settings act as both old and new. accessible
				// below then matches settings.isAvailable(), so the deinitialize step is skipped.
				if(license == null)
					license = settings;

				// Availability under the license the task started with; it is compared with the
				// current settings below to detect a loss of access.
				boolean accessible = license.isAvailable();

				ServiceHandle service = serviceTable.getEntry(serviceId);

				if(service != null)
				{
					if (Logger2.loggingEnabled)
						Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ServiceStart : " + " " + service.getClass().getName() + 
							" : initiazlied ? : " + initialized[serviceId] + " :: accessible : " + settings.isAvailable());
					// Locks the outer manager, so this check-and-set of initialized cannot
					// interleave with cancelMessage, which does the same under that lock.
					synchronized(MainServiceManager.this) {
					// Initializes at most once, and only while the current settings are available;
					// entries without ServiceLifecycle are just marked initialized.
					if(!initialized[serviceId] && settings.isAvailable())
					{
						if(service instanceof ServiceLifecycle)
						{
							if (Logger2.loggingEnabled)
								Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ServiceStart : calling onInitialize for service " + service.getClass().getName());
							((ServiceLifecycle)service).onInitialize();
						}		
						initialized[serviceId] = true;
					}
					}	
					
				
					
					// Runs outside the lock and may fire one EventCallbacks hook on this service,
					// depending on how the settings changed.
					handleLicenseChange(license, settings, serviceId);

					// Example: with settings unavailable, updateServices built an all-false
					// enabled array, so dispatch stops a service that was initialized and running.
					if(updated)
					{
						if(initialized[serviceId])
						{
							dispatchServiceState(serviceId);					
						}
					}
					
					// Service was accessible before but is no longer accessible
					if((accessible != settings.isAvailable()) && !settings.isAvailable()) 
					{
						// Runs after the dispatch above, so when the arrays were replaced a
						// running service is stopped before onDeinitialize. Clearing initialized
						// lets a later task initialize it again.
						if(service instanceof ServiceLifecycle)
						{
							if (Logger2.loggingEnabled)
								Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ServiceStart : calling onDeinitialize for service " + service.getClass().getName());
							((ServiceLifecycle)service).onDeinitialize();
						}
						initialized[serviceId] = false;
					}
				}
			} catch (Exception ex) {
				// Failures in any lifecycle call are logged and swallowed here, so they do not
				// reach the pool thread or affect other tasks.
				if (Logger2.loggingEnabled)
					Logger2.logWithThrowable("SERVICE_MANAGER", 5, LOG_TAG + "ServiceStart : failed to execute lifecycle for " + serviceId, ex);				
			}
		}
	}

	/**
	 * Picks the first matching case in this order: new risky, risky lost, ready gained, ready
	 * lost, locked gained, then in FpMode the category or dismissed checks, and last the empty
	 * check. At most one hook fires, and nothing happens if either argument is null.
	 */
	private void handleLicenseChange(NotificationItem oldSettings, NotificationItem newSettings, int serviceId)
	{
		// Only when both old and new settings are present
		if(oldSettings != null && newSettings != null)
		{
			// Tests only the new settings, not a transition, so any call with risky new settings
			// fires onLoad and skips every check below.
			if(newSettings.isRisky())
			{
				if (Logger2.loggingEnabled)
					Logger2.logMessage("SERVICE_MANAGER", 1, "Application activated");

				ServiceHandle service = serviceTable.getEntry(serviceId);

				if(service != null && service instanceof EventCallbacks)
				{
					Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ServiceStart : calling onActivate for service " + service.getClass().getName());
					((EventCallbacks)service).onLoad();
				}
				return;
			}
			if(oldSettings.isRisky() && !newSettings.isRisky())
			{
				if (Logger2.loggingEnabled)
					Logger2.logMessage("SERVICE_MANAGER", 1, "Application Deactivated");

				ServiceHandle service = serviceTable.getEntry(serviceId);

				if(service != null && service instanceof EventCallbacks)
				{
					if (Logger2.loggingEnabled)
						Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ServiceStart : calling onDeactivate for service " + service.getClass().getName());
					((EventCallbacks)service).onRetry();
				}
				return;
			}
			if(!oldSettings.isReady() && newSettings.isReady())
			{
				if (Logger2.loggingEnabled)
					Logger2.logMessage("SERVICE_MANAGER", 1, "Application Expired");

				ServiceHandle service = serviceTable.getEntry(serviceId);

				if(service != null && service instanceof EventCallbacks)
				{
					if (Logger2.loggingEnabled)
						Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ServiceStart : calling onExpired for service " + service.getClass().getName());
					((EventCallbacks)service).onError();
				}
				return;
			}
			if(oldSettings.isReady() && !newSettings.isReady())
			{
				if (Logger2.loggingEnabled)
					Logger2.logMessage("SERVICE_MANAGER", 1, "Application Renewed after expiry");

				ServiceHandle service = serviceTable.getEntry(serviceId);

				if(service != null && service instanceof EventCallbacks)
				{
					if (Logger2.loggingEnabled)
						Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ServiceStart : calling onRenewAfterExpiry for service " + service.getClass().getName());
					((EventCallbacks)service).onReset();
				}
				return;
			}
			if(!oldSettings.isLocked() && newSettings.isLocked())
			{
				if (Logger2.loggingEnabled)
					Logger2.logMessage("SERVICE_MANAGER", 1, "Application Pirated");

				ServiceHandle service = serviceTable.getEntry(serviceId);

				if(service != null && service instanceof EventCallbacks)
				{
					if (Logger2.loggingEnabled)
						Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ServiceStart : calling onPiracy for service " + service.getClass().getName());
					((EventCallbacks)service).onCancel();
				}
				return;
			}

			// Subscription and premium transitions are checked only when
			// FeatureFlags.isFpMode() is true.
			if(FeatureFlags.isFpMode())
			{
				// Services for which isZeroOrSlash holds follow the category and flag pair; all
				// others follow the dismissed and system-app pair.
				if(FeatureFlags.isZeroOrSlash(serviceId))
				{
					// Example: old category off and new on calls onStop. Old category on with flag
					// false, then new flag true, fails this test and calls onComplete below.
					if((!oldSettings.isCategoryEnabled(serviceId) || oldSettings.hasFlag(serviceId)) &&
						newSettings.isCategoryEnabled(serviceId))
					{
						if (Logger2.loggingEnabled)
							Logger2.logMessage("SERVICE_MANAGER", 1, "Subscription Purchased");
						ServiceHandle service = serviceTable.getEntry(serviceId);
						if(service != null && service instanceof EventCallbacks)
						{
							if (Logger2.loggingEnabled)
								Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ServiceStart : calling onSubscriptionPurchased for service " + service.getClass().getName());
							((EventCallbacks)service).onStop();
						}
						return;
					}
					else if((!oldSettings.hasFlag(serviceId) && newSettings.hasFlag(serviceId)))
					{
						if (Logger2.loggingEnabled)
							Logger2.logMessage("SERVICE_MANAGER", 1, "Premium Expired");
						ServiceHandle service = serviceTable.getEntry(serviceId);
						if(service != null && service instanceof EventCallbacks)
						{
							if (Logger2.loggingEnabled)
								Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ServiceStart : calling onPremiumExpired for service " + service.getClass().getName());
							((EventCallbacks)service).onComplete();
						}
						return;
					}
				}
				else
				{
					// Mirrors the category check: a new dismissed state calls onStop when the old
					// one was not dismissed or was a system app.
					if(((!oldSettings.isDismissed() || oldSettings.isSystemApp()) && newSettings.isDismissed()))
					{
						if (Logger2.loggingEnabled)
							Logger2.logMessage("SERVICE_MANAGER", 1, "Premium Purchased");
						ServiceHandle service = serviceTable.getEntry(serviceId);
						if(service != null && service instanceof EventCallbacks)
						{
							if (Logger2.loggingEnabled)
								Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ServiceStart : calling onPremiumPurchased for service " + service.getClass().getName());
							((EventCallbacks)service).onStop();
						}
						return;
					}
					else if(!oldSettings.isSystemApp() && newSettings.isSystemApp())
					{
						if (Logger2.loggingEnabled)
							Logger2.logMessage("SERVICE_MANAGER", 1, "Premium Expired");
						ServiceHandle service = serviceTable.getEntry(serviceId);

						if(service != null && service instanceof EventCallbacks)
						{
							if (Logger2.loggingEnabled)
								Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ServiceStart : calling onPremiumExpired for service " + service.getClass().getName());
							((EventCallbacks)service).onComplete();
						}
						return;
					}
				}

				// Reached only when none of the FpMode branches above returned, so an empty
				// transition in the same call as one of those goes unreported.
				if(!oldSettings.isEmpty() && newSettings.isEmpty())
				{
					if (Logger2.loggingEnabled)
						Logger2.logMessage("SERVICE_MANAGER", 1,"Premium Pirated" );

					ServiceHandle service = serviceTable.getEntry(serviceId);
					if(service != null && service instanceof EventCallbacks)
					{
						if (Logger2.loggingEnabled)
							Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ServiceStart : calling onPremiumPiracy for service " + service.getClass().getName());
						((EventCallbacks)service).onStart();
					}
				}
			}
		}
	}

	/**
	 * FpMode start or stop rule. A service starts when it is enabled, isMessageEnabled allows it,
	 * and it is either licensed or an isZeroOrSlash service with its category on and flag clear;
	 * otherwise it is stopped if running.
	 */
	private void updatePremiumService(int serviceConstant)
	{
		boolean startService = false;

		boolean premiumPacControlMobileScan = FeatureFlags.isZeroOrSlash(serviceConstant) &&
				AppController.getInstance().getSettings().isCategoryEnabled(serviceConstant) &&  
				(!AppController.getInstance().getSettings().hasFlag(serviceConstant));

		if (Logger2.loggingEnabled)
			Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "**Prem Service For service constant SubActive: " + serviceConstant
					+ ":" + enabledServices[serviceConstant] + ":" + licensedServices[serviceConstant]+  ":"+isMessageEnabled(serviceConstant)+":"+premiumPacControlMobileScan);

		if((enabledServices!=null && enabledServices[serviceConstant]) 
				&& isMessageEnabled(serviceConstant)
				&& ((licensedServices[serviceConstant]) || premiumPacControlMobileScan) )
		{
			startService = true;
		}
		else
		{
			startService = false;
		}

		if(startService == true)
		{
			if (Logger2.loggingEnabled)
				Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "Prem services : calling startService for service " + serviceConstant);
			// cancelMessage returns early for a service that is already running, so repeated
			// dispatches do not restart it.
			cancelMessage(serviceConstant);
		}
		else if(startService == false && running[serviceConstant])
		{
			if (Logger2.loggingEnabled)
				Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "Prem service Stop:ServiceConstant = "
					+ serviceConstant);
			dismissMessage(serviceConstant);
		}
	}

	/**
	 * Core size equals the processor count, at least 1, and max is one more; idle core threads
	 * time out after 100 ms. The queue is unbounded, so extra tasks wait in it instead of growing
	 * the pool past core. Example: 4 processors gives core 4 and max 5.
	 */
	private synchronized void postTask(Runnable task)
	{
		if(task == null) 
			return;

		if(executor == null)
		{
			// Rejected tasks are resubmitted to the same executor
			RejectedExecutionHandler rejectedExecutionHandler = new RejectedExecutionHandler() {
				@Override
				public void rejectedExecution(Runnable r,
						ThreadPoolExecutor threadPoolExecutor) {
					if (Logger2.loggingEnabled)
						Logger2.logMessage("SERVICE_MANAGER", 1, "SERVICE_MANAGER" + "addTaskForExecutionInQueue::rejectedExecution.");
					threadPoolExecutor.execute(r);
				}
			};
			int processors = Runtime.getRuntime().availableProcessors();
			if(processors == 0) 
				processors = 1;
			executor = new ThreadPoolExecutor(processors, processors+1, 100, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), rejectedExecutionHandler);
			executor.allowCoreThreadTimeOut(true);
		}
		executor.execute(task);
	}

	/**
	 * Passes enable or disable to LifecycleListener entries as onStart or onStop. This is separate
	 * from the running flag and from service start() or stop().
	 */
	private synchronized void setEnablement(int item, boolean enable)
	{
		// serviceTable falls back to the AppController data manager when null. Disabled items and
		// missing entries are ignored.
		if(serviceTable == null)
			serviceTable = AppController.getInstance().getDataManager();

		if(serviceTable.isEnabled(item) == false) 
		{
			if (Logger2.loggingEnabled)
				Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ED service not available.: " + item);
			return;
		}
		
		ServiceHandle service = serviceTable.getEntry(item);
		if(service == null) 
		{
			if (Logger2.loggingEnabled)
				Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ED :Service null:" + item);
			return;
		}

		if(service instanceof LifecycleListener)
		{
			if (Logger2.loggingEnabled)
				Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "ED :service instanceof IService3: " + item + ", state: " + enable);
			LifecycleListener linv = (LifecycleListener) service;
			if(enable)
				linv.onStart();
			else
				linv.onStop();
		}
	}

	/**
	 * Runs only on a package upgrade, handing the saved and current version codes to each
	 * default-flagged ServiceControl entry.
	 */
	private synchronized void upgradeServices()
	{
		AppController.getInstance();
		if(!PackageConfig.isUpgrade()) 
			return;

		int savedVersion = PackageConfig.getSavedVersionCode();
		int currentVersion = PackageConfig.getVersionCode();

		boolean[] flags = serviceTable.getDefaultFlags();

		for (int item = 0; item < flags.length; item++)
		{
			boolean flag = flags[item];
			if(flag) 
			{
				ServiceHandle handle = serviceTable.getEntry(item);
				if(handle != null && handle instanceof ServiceControl)
				{
					if (Logger2.loggingEnabled)
						Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "Upgrade service:ServiceConstant = " + item);
					((ServiceControl)handle).onUpgrade(savedVersion, currentVersion);
				}
			}
		}
	}

	/**
	 * Items 13 and 16 are the only constants reported as needing a network; cancelMessage will not
	 * start them while no network is available.
	 */
	public boolean requiresNetwork(int item)
	{
		if(item == 13)
		{
			return true;
		}
		else if(item == 16)
		{
			return true;
		}
		return false;
	}

	/**
	 * Replaces the stored arrays when forced or when a change is detected, then posts one task per
	 * default-flagged entry. Each task carries the given license and whether the arrays were
	 * replaced. Any exception here is dropped silently.
	 */
	private void updateServices(NotificationItem license, boolean force) {
		try {
			boolean[] serviceFlags = serviceTable.getDefaultFlags();
			boolean accessible = (AppController.getInstance().getSettings() != null && AppController.getInstance().getSettings().isAvailable());

			boolean[] enabledServices;
			// While settings are unavailable every service reads as disabled, which lets the tasks
			// stop services that are running.
			if(accessible)
			{
				enabledServices = serviceTable.getBooleanValues();
			}
			else
			{
				enabledServices = new boolean[ServiceConstants.getCount()];
			}

			boolean[] licensedServices = null;
			boolean doUpdate = false;
			// licensedServices is built only when FeatureFlags.isFpMode() is true. Otherwise
			// it stays null and is stored as null whenever the arrays are replaced.
			if(FeatureFlags.isFpMode())
			{
				if(accessible)
				{
					licensedServices = serviceTable.getBooleanFlags();
				}
				else
				{
					licensedServices = new boolean[ServiceConstants.getCount()];
				}
				// A length mismatch leaves doUpdate false after this check; the enabled-array
				// check below can still set it.
				if(licensedServices != null && enabledServices != null && licensedServices.length != enabledServices.length)
				{
					if (Logger2.loggingEnabled)
						Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "License Services not equal to premium service");
				}
				else
				{
					// Arrays.equals compares contents and treats two nulls as equal, so a null
					// stored array next to a non-null snapshot counts as a change.
					doUpdate = !Arrays.equals(this.licensedServices, licensedServices);
				}
			}

			if(!doUpdate)
			{
				if(this.enabledServices != null)
				{
					if(!this.enabledServices.equals(enabledServices)) 
					{
						doUpdate = true;
					}
				}
			}

			if (Logger2.loggingEnabled)
				Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "should update : " + doUpdate + " : " + force);

			boolean ifModified = false;
			// clearNotifications and showNotification pass force as true; onEvent and onStart pass
			// false.
			if(force || doUpdate)
			{
				ifModified = true;
			}

			if(ifModified)
			{
				if (Logger2.loggingEnabled)
					Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "updated services array");
				this.enabledServices = enabledServices;
				this.licensedServices = licensedServices;
			}

			// Tasks are posted even when nothing changed; with ifModified false they still
			// initialize and run handleLicenseChange but skip dispatch.
			for(int item=0;item<serviceFlags.length;item++)
			{
				boolean flag = serviceFlags[item];
				if(flag == true)
				{
					ServiceHandle service = serviceTable.getEntry(item);
					if(service != null) 
						postTask(new ServiceStartTask(item, license, ifModified));
				}
			}

			// Given license is available while current settings are not
			if(license != null && license.isAvailable() && !accessible) {
				ServiceController.getInstance().refresh();
			}
		}
		catch(Exception ex) {
		}
	}

	/**
	 * Chooses the start or stop rule by FeatureFlags.isFpMode(); being synchronized, the decision
	 * and the cancelMessage or dismissMessage it triggers run under the manager lock.
	 */
	private synchronized void dispatchServiceState(int serviceConstant)
	{
		if(FeatureFlags.isFpMode())
		{
			updatePremiumService(serviceConstant);
		}
		else
		{
			startOrStopPaidService(serviceConstant);
		}
	}

	/**
	 * Non-FpMode rule: start when enabled and permitted, otherwise stop if running. Licensing is
	 * not checked here, but cancelMessage still requires isFlagSet.
	 */
	private void startOrStopPaidService(int serviceConstant)
	{
		boolean startService = false;

		if((enabledServices!=null &&enabledServices[serviceConstant]
		    && isMessageEnabled(serviceConstant)))
		{
			startService = true;
		}
		else
		{
			startService = false;
		}
		if(startService == true)
		{
			if (Logger2.loggingEnabled)
				Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "**** Start:PremPaid-ServiceConstant = " + serviceConstant);
            cancelMessage(serviceConstant);

		}
		else if(startService == false && running[serviceConstant])
		{
			if (Logger2.loggingEnabled)
				Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "**** Stop:PremPaid-ServiceConstant = "
					+ serviceConstant);
			dismissMessage(serviceConstant);

		}
	}

	/**
	 * Codes 65 and 106 trigger an unforced update and return 2; any other code returns 3 and does
	 * nothing. A payload that is not a NotificationItem becomes a null license.
	 */
	@Override
	public int onEvent(int flags, Object object) {
		if(flags == 65 || flags == 106)
		{
			NotificationItem auth = (object instanceof NotificationItem) ? (NotificationItem) object : null;
			updateServices(auth, false);
			return 2;
		}
		return 3;
	}

	/**
	 * Enables the service in ServiceController, notifies its LifecycleListener, then tries to
	 * start it through all of cancelMessage's checks.
	 */
	@Override
	public synchronized void showMessage(int serviceConstant) {
		ServiceController.getInstance().setServiceEnabled(serviceConstant, true);
		setEnablement(serviceConstant, true);
		cancelMessage(serviceConstant);
		
	}

	/**
	 * Calls onRefresh on every default-flagged ServiceLifecycle entry; progress and total are not
	 * used.
	 */
	@Override
	public void onProgress(int progress, int total) {
		// Uses the data manager from AppController rather than the serviceTable field.
		BitFlagsReader serviceTable = AppController.getInstance().getDataManager();
		boolean[] serviceFlags = serviceTable.getDefaultFlags();

		for(int item=0;item<serviceFlags.length;item++)
		{
			boolean flag = serviceFlags[item];
			if(flag == true)
			{
				ServiceHandle service = serviceTable.getEntry(item);

				if(service != null && service instanceof ServiceLifecycle)
				{
					((ServiceLifecycle) service).onRefresh();
				}
			}
		}
	}

	@Override
	public void onStart() {

		// First-run and upgrade hooks run before any ServiceStartTask is posted, and the notifier
		// is registered last.
		startFirstRunServices();
		upgradeServices();
		// Services are brought up here only when the current settings are risky; otherwise they
		// wait for an event or notification.
		if(AppController.getInstance().getSettings().isRisky())
		{
			updateServices(null, false);
		}

		AppController.getInstance().addNotifier(6, this, 1000);
	}

	@Override
	public synchronized void dismissMessage(int item) {
		// Stops only an enabled, running entry. running is cleared before stop(), so the entry
		// reads as stopped even if stop() throws.
		if(!serviceTable.isEnabled(item) || !running[item]) 
			return;

		ServiceHandle service = serviceTable.getEntry(item);
		if(service == null) 
			return;

		if (Logger2.loggingEnabled)
		    Logger2.logMessage("MAIN", 1, LOG_TAG + "Main Services:Stop service:" + item);
		
		running[item] = false;
		service.stop();
		
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void setMessageShown(int flag) {
		
		ServiceController.getInstance().setServiceEnabled(flag,false);
		dismissMessage(flag);
		setEnablement(flag, false);
	}

	@Override
	public boolean isMessageEnabled(int item) {
		// Services that are not Resettable count as ready, so for them only the ServiceController
		// permission decides.
		boolean permission = ServiceController.getInstance().isPermitted(item);
		ServiceHandle service = serviceTable.getEntry(item);
		boolean state = true;
		if(service != null && service instanceof Resettable)
		{
			state = ((Resettable)service).isReady();
			if (Logger2.loggingEnabled)
				Logger2.logMessage("SERVICE_MANAGER", 3, "Permission granted for " + item + " : " + state);
		}

		return permission && state;
	}

	@Override
	public void scheduleMessage(int item) {
		BitFlagsReader reader = AppController.getInstance().getDataManager();
		boolean[] features = reader.getDefaultFlags();

		for(int i=0;i<features.length;i++)
		{
			if(!features[i]) 
				continue;

			ServiceHandle handle = reader.getEntry(i);
			if(handle == null || !(handle instanceof IndexChangeListener)) 
				continue;

			((IndexChangeListener)handle).onIndexChanged(item);
		}
	}

	@Override
	public synchronized void cancelMessage(int item) {

		if(serviceTable == null) 
			serviceTable = AppController.getInstance().getDataManager();

		if(!serviceTable.isEnabled(item) || running[item]) 
		{
			if (Logger2.loggingEnabled)
				Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "service is not available or already running : " + item);
			return;
		}

		if(!serviceTable.isFlagSet(item)) 
		{
			if (Logger2.loggingEnabled)
				Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "service is not licensed : " + item);
			return;
		}

		if(requiresNetwork(item) && !QhNetworkUtils.isAnyNetworkAvailable(AppController.getAppContext()))
		{
			if (Logger2.loggingEnabled)
				Logger2.logMessage("SERVICE_MANAGER", 1, LOG_TAG + "Service requires network but no network: " + item);
			return;
		}
		ServiceHandle service = serviceTable.getEntry(item);
		if(service == null) 
		{
			if (Logger2.loggingEnabled)
				Logger2.logMessage("MAIN", 1, LOG_TAG + "Service null: " + item);
			return;
		}
		if(!initialized[item] && service instanceof ServiceLifecycle)
		{
			if (Logger2.loggingEnabled)
				Logger2.logMessage("MAIN", 1, LOG_TAG + "Initializing Service:" + item);
			((ServiceLifecycle)service).onInitialize();
			initialized[item] = true;
		}
		
		if (Logger2.loggingEnabled)
			Logger2.logMessage("MAIN", 1, LOG_TAG + "Starting service:" + service.getClass().getName());
		// Set before start(), so if start() throws the entry still reads as running and further
		// starts are refused until dismissMessage clears it.
		running[item] = true;
		service.start();
	}

	@Override
	public boolean isMessageShown(int flag) {
		return running[flag];
	}

	@Override
	public void clearNotifications() {
		updateServices(null, true);
	}

	@Override
	public void showNotification(ScanModel notif)
	{
		updateServices(notif, true);
	}
}
