/*
 * Hosts the phone dashboard and the security-measures fragment in one content frame and switches
 * between them, either with direct fragment transactions or with a two-stage flip animation.
 * onCreate and onNewIntent first start any forwarded in-package activity, then choose the visible
 * fragment from the intent. currentFragment, flipping and the fragment references are shared by
 * the flip methods, back handling and saved state. When ads are enabled an interstitial is loaded
 * early and shown on back from the dashboard, or after a flip to the dashboard while autostart is
 * pending; results from started activities trigger first-run, feedback and upgrade prompts.
 */
package com.bratavio.platform.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.view.animation.Animation;

import com.bratavio.mdrs.ActivationInfo;
import com.bratavio.mdrs.AdsManager;
import com.bratavio.mdrs.AutostartDialog;
import com.bratavio.core.Logger2;
import com.bratavio.mdrs.InterstitialAd;
import com.bratavio.mdrs.PiratedDialog;
import com.bratavio.mdrs.PrefsHelper;
import com.bratavio.mdrs.SecurityMeasuresFragment;
import com.bratavio.core.AppController;
import com.bratavio.platform.fragments.FeedbackDialogFragment;
import com.bratavio.platform.fragments.FrgPhoneDashboard;
import com.bratavio.platform.mobile.ui.score.ScoreActivity;
import com.bratavio.platform.ui.R;
import com.bratavio.platform.utils.PrefsUtils;
import com.bratavio.platform.utils.ToastUtils;
import com.bratavio.platform.views.ViewAnimator;

import java.util.List;

/*
 * This class handle fragments(both) and provide way to flipping; switching between both fragments.
 **/
public class ScrPhoneDashboardHome extends PhoneMenuActivity implements InterstitialAd.InterstitialAdListener {

	/**
	 * Request code for the forwarded activity; onActivityResult does not check it, so any result
	 * delivered here runs the first-run, feedback and upgrade logic.
	 */
	private static final int REQUEST_FORWARD = 11;
	/**
	 * Extra holding a nested Intent to start on arrival; it and EXTRA_PASSWORD_REQUIRED are
	 * removed from the incoming intent once handled, so a later read of the same intent finds no
	 * forward.
	 */
	private static final String EXTRA_FORWARD_INTENT = "EXTRA_FORWARD_INTENT";
	private static final String EXTRA_PASSWORD_REQUIRED = "EXTRA_PASSWORD_REQUIRED";
	
	/**
	 * Saved-state keys: whether a fragment tagged "dialog" existed, and the value of
	 * currentFragment.
	 */
	private static final String KEY_IS_DIALOG_SHOWING = "KEY_IS_DIALOG_SHOWING";
	private static final String KEY_CURRENT_FRAGMENT = "KEY_CURRENT_FRAGMENT";
	private static final String TAG_FRG_DASHBOARD = "TAG_FRG_DASHBOARD";
	private static final String TAG_FRG_SECURITY_MEASURES = "TAG_FRG_SECURITY_MEASURES";
	/**
	 * Keys in the "Mobsec" preferences read by onActivityResult; timeActivation is read as a
	 * millisecond timestamp.
	 */
	private static final String ISFIRSTTIME = "isFirstTime";
	private static final String FEEDBACK_SHOWN = "feedbackShown";
	private static final String TIME_ACTIVATION = "timeActivation";
	//needed for flipping animation
	private static final int contentFrameId = R.id.flContentFrame;
	//various fragments we use
	private  FrgPhoneDashboard dashboardFragment;
	private  SecurityMeasuresFragment securityFragment;
	
	private FragmentManager fragmentManager ;
	private View contentFrame;
	/**
	 * True from the start of a flip-out until its flip-in ends; onBackPressed ignores back presses
	 * while it is set.
	 */
	private boolean flipping = false;
	/**
	 * Set by updateFragmentFlags from the fragments the manager currently holds.
	 */
	private boolean hasDashboard = false;
	private boolean hasSecurity = false;
	/**
	 * 0 before initFragments has chosen, 1 for the dashboard, 2 for security measures.
	 */
	private int currentFragment = 0;
	/**
	 * Set by onAdLoaded, cleared on load failure and on close; it gates every show() call.
	 */
	private boolean adLoaded = false;
	/**
	 * Set from outside via setAutoStartPending and consumed once when a flip to the dashboard ends
	 * with an ad loaded.
	 */
	private boolean autoStartPending;
	/**
	 * Set when the ad is shown on back press, so the next onResume, after the ad, opens the exit
	 * screen and finishes.
	 */
	private boolean exitOnResume = false;
	/**
	 * True while a forwarded activity started by handleForwardIntent has not yet returned a
	 * result.
	 */
	public boolean forwardStarted = false;
	private String appName;
	/**
	 * Starts false; only showPiratedDialog sets it, from isGenuineCopy.
	 */
	private boolean isGenuine;
	
	private InterstitialAd interstitialAd;
	
	/**
	 * Fragment references start null so initFragments either reuses fragments found by tag or
	 * creates new ones.
	 */
	public ScrPhoneDashboardHome() {
		dashboardFragment = null;
		securityFragment = null;
		fragmentManager = getSupportFragmentManager();
		
		appName = "";
	}

	/**
	 * Stored under "tutorialneeded"; setTutorialSeen writes the inverse.
	 */
	public static void setTutorialNeeded(boolean needed) {
		PrefsUtils.setBoolean("tutorialneeded", needed);
	}
	
	//It called when you want to launch first time or launch after kills task
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState) ;
		// The forward runs before the fragments are attached; passing the saved bundle keeps a
		// recreated activity from starting it again.
		handleForwardIntent(getIntent(), savedInstanceState);
		initFragments(getIntent());
		contentFrame = findViewById(contentFrameId);
		// interstitialAd stays null when ads are disabled, and each later use checks for null.
		if(AdsManager.isAdsEnabled()){
			// Setup and load interstitial ad if ads are enabled
			interstitialAd = new InterstitialAd.InterstitialAdBuilder()
			.setTimeout(20)
			.setContext(this)
			.setAdUnitId(getString(R.string.phone_dashboard_interstital_ad)) 
			.setEnabled(true) 
			.build();
			// Only a built ad gets this activity as listener and starts loading; onAdLoaded or
			// onAdFailedToLoad later sets adLoaded.
			if(interstitialAd != null) {
				interstitialAd.setListener(this);
				interstitialAd.loadAd();
			}
		}
		
		appName = ToastUtils.getAppName();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Set by onBackPressed when the ad was shown, so returning from the ad leads to the exit
		// screen.
		if(exitOnResume) {
			startExitScreen();
		}
	}
/*
 * Called on pause
 * 
 * */ @Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so once the check has found a genuine copy or the app is activated
		// it repeats each time the activity becomes visible.
		ensureLicensed();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyAd();
		// Clearing the listener keeps a running flip from reaching its onAnimationEnd, which would
		// commit a fragment transaction on the destroyed activity.
		if (null == contentFrame) {
			contentFrame = findViewById(contentFrameId);
		}
		if (contentFrame != null) {
			Animation animation = contentFrame.getAnimation();
			if (animation != null)
				animation.setAnimationListener(null);
			contentFrame.clearAnimation();
		}
	}
	
	@Override
    protected void onNewIntent( Intent i )
    {
        super.onNewIntent(i) ;
        handleForwardIntent(i, null);
        initFragments( i );
    }
	
	/**
	 * Starts the nested intent only when savedInstanceState is null (fresh launch or onNewIntent)
	 * and only if it resolves to an activity in this app's package.
	 */
	private void handleForwardIntent(Intent intent, Bundle savedInstanceState) {
		/*
		 * Start the forwarded intent, if any, unless the activity is being recreated
		 */
		if (intent != null && null == savedInstanceState ) {
			Intent forwardIntent = intent.getParcelableExtra(EXTRA_FORWARD_INTENT);
			if (forwardIntent != null && isOwnActivity(forwardIntent)) {
				// Clears the four URI-permission grant flags so the started activity receives no
				// read, write, persistable or prefix URI grants through the forwarded intent.
				forwardIntent.setFlags(forwardIntent.getFlags()
						& ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
								| Intent.FLAG_GRANT_WRITE_URI_PERMISSION
								| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
								| Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
				startActivityForResult(forwardIntent, REQUEST_FORWARD);
				forwardStarted = true;	
			}
			//Remove the extras once handled
			intent.removeExtra(EXTRA_FORWARD_INTENT);
			intent.removeExtra(EXTRA_PASSWORD_REQUIRED);
		}
		return;
	}

	private boolean isOwnActivity(Intent forwardIntent) {
		// resolveActivity returns null when no activity matches; that case and any other package
		// both count as not own.
		ComponentName component = forwardIntent.resolveActivity(getPackageManager());
		return component != null && getPackageName().equals(component.getPackageName());
	}

	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult(requestCode, resultCode, data);
        forwardStarted = false;
        
		boolean isFirstTime = PrefsHelper.getBoolean(
				AppController.getAppContext(), "Mobsec", ISFIRSTTIME, true);
		boolean feedbackShown = PrefsHelper.getBoolean(
				AppController.getAppContext(), "Mobsec", FEEDBACK_SHOWN,
				false);
        // The flag is cleared before the autostart dialog, so the dialog appears once; later
        // returns go on to the feedback check.
        if (isFirstTime) {
							
			PrefsHelper.setBoolean(AppController.getAppContext(),
					"Mobsec", ISFIRSTTIME, false);
			
			//query about autostart permission
			onFirstRun();
			showAutostartDialog();
			
		} else if(!feedbackShown){
			// With no stored activation time the default is now, giving diff 0, so the feedback
			// dialog waits until a time has been stored.
			long installedDate = PrefsHelper.getLong(AppController.getAppContext(), 
                    "Mobsec", TIME_ACTIVATION, System.currentTimeMillis());
            long diff = System.currentTimeMillis() - installedDate;
            //show feedback dialog after 3 days
            if(diff >= 1000 * 3 * 24 * 60 * 60) {
                PrefsHelper.setBoolean(AppController.getAppContext(),
						"Mobsec", FEEDBACK_SHOWN, true);
                
                Intent in = new Intent(this, ScrDialogHelperActivity.class);
                in.putExtra("fragmentdialogclass", FeedbackDialogFragment.class.getName());
                startActivity(in);
				
            }			
		}
        
        // Runs after every result, whichever branch above was taken.
        showUpgradePrompt();
    }
	
	//Shows the permission warning screen when the upgrade prompt flag is set
	private void showUpgradePrompt() {
		boolean showUpgradePrompt = PrefsHelper.getBoolean(
				AppController.getAppContext(), "Mobsec",
				"PREF_SHOW_UPGRADE_PROMPT", false);

		if (showUpgradePrompt) {
			Intent dialogIntent = new Intent(AppController.getAppContext(),
					ScrPermissionWarning.class);
			startActivity(dialogIntent);
		}
	}
	
	/*
	 * Checks the license again if the app was already found genuine or is
	 * activated; returns whether the check was done.
	 */
	private boolean ensureLicensed() {
		boolean bRet = false;
		// Check activation status
		ActivationInfo info = AppController.getInstance().getActivationInfo();

		// Because isGenuine starts false, the first start checks only an activated app; a false
		// return means no check was made.
		if (true == isGenuine || info.isActivated()) {
			bRet = true;
			showPiratedDialog();
		} 

		return bRet;
	}

	private void showPiratedDialog() {
		// A genuine copy only records the flag; otherwise the flag is cleared and a PiratedDialog
		// with a title, a message containing appName, and an uninstall button is shown.
		if(isGenuineCopy()) {
			isGenuine = true;
		} else {
			
    		isGenuine = false;
	    	Bundle dialogParams = new Bundle();
	    	
			dialogParams.putInt("TITLE_RES_ID", R.string.phone_msg_dash_pirated_title);
			dialogParams.putString("MESSAGE_TEXT", getString(R.string.phone_msg_dash_pirated_text,appName));
			dialogParams.putInt("BUTTON_2_TEXT_RESOURCE_ID", R.string.phone_btn_uninstall);
			
			//show dialog warning that the app is a pirated copy and should be uninstalled
			Fragment dialogFragment = Fragment.instantiate(this, PiratedDialog.class.getName(), dialogParams);
	        showDialog(dialogFragment);
    	}
	}

	private void showAutostartDialog() {
		// Shown only from onActivityResult on the first run, after ISFIRSTTIME has been cleared.
		Bundle dialogParams = new Bundle();
		dialogParams.putInt("TITLE_RES_ID", R.string.dlg_title_attention);
		dialogParams.putString("MESSAGE_TEXT", getString(R.string.dlg_desc_perm_autostart));
			
		//show dialog asking the user to allow autostart
		Fragment dialogFragment = Fragment.instantiate(this, AutostartDialog.class.getName(), dialogParams);
        showDialog(dialogFragment);
	}
	
	/**
	 * Runs after onCreate, so the restored currentFragment replaces the value initFragments set; a
	 * restored fragment tagged "dialog" is removed instead of shown again, committed with state
	 * loss allowed.
	 */
	protected void onRestoreInstanceState( Bundle savedInstanceState )
    {
        super.onRestoreInstanceState(savedInstanceState);
        currentFragment = savedInstanceState.getInt(KEY_CURRENT_FRAGMENT);

        if (savedInstanceState.getBoolean(KEY_IS_DIALOG_SHOWING)) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialog");
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }

    }
	@Override
    protected void onSaveInstanceState( Bundle outState )
    {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CURRENT_FRAGMENT, currentFragment);
        // Only whether a "dialog" fragment exists is saved, not its contents.
        if (getSupportFragmentManager().findFragmentByTag("dialog") != null) {
            outState.putBoolean(KEY_IS_DIALOG_SHOWING, true);
        }
    }
	
	/**
	 * The "defualtfragment" extra picks the fragment (default 1 dashboard, 2 security; other
	 * values change nothing). Fragment objects already held are kept; otherwise ones found by tag
	 * after recreation are reused or new ones are created, and a new dashboard gets the intent
	 * extras as arguments.
	 */
	private void initFragments(Intent intent) {
		int defualtFragment = intent.
		getIntExtra("defualtfragment", 1);
        
		if (dashboardFragment == null) {
			
			Fragment dashboard = fragmentManager.findFragmentByTag(TAG_FRG_DASHBOARD);
			if (dashboard == null) {
				dashboardFragment = new FrgPhoneDashboard();
				dashboardFragment.setArguments(intent.getExtras());
			} else {
				dashboardFragment = (FrgPhoneDashboard) dashboard;
			}
		}

		if (securityFragment == null) {
			Fragment security = fragmentManager.findFragmentByTag(TAG_FRG_SECURITY_MEASURES);
			if (security == null) {
				securityFragment = new SecurityMeasuresFragment();
			} else {
				securityFragment = (SecurityMeasuresFragment) security;
			}
		}

		// Each case stops early if already showing, refreshes the flags, then adds whichever
		// fragment is missing with the unwanted one hidden, or flips when both exist. Example:
		// first launch, no extra and no fragments takes the last branch of case 1: both added,
		// security hidden, currentFragment becomes 1.
		switch (defualtFragment) {
		case 1:

			if(currentFragment == 1) {
				break;
			}
			
			updateFragmentFlags();
			if ((hasDashboard && !hasSecurity)) {
				fragmentManager
						.beginTransaction()
						.add(contentFrameId, securityFragment, TAG_FRG_SECURITY_MEASURES)
						.hide(securityFragment).show(dashboardFragment).commit();
			} else if (!hasDashboard && hasSecurity) {
				
				fragmentManager
				.beginTransaction()
				.hide(securityFragment)
				.add(contentFrameId,
						dashboardFragment, TAG_FRG_DASHBOARD).commit();

			} else if (hasDashboard && hasSecurity) {
				
				// When both exist but currentFragment is still 0, as in onCreate after recreation,
				// flipFragment matches no case and the restored visibility stays.
				flipFragment();

			} else if (!hasDashboard && !hasSecurity) {
				fragmentManager.beginTransaction()
				.add(contentFrameId,
						dashboardFragment, TAG_FRG_DASHBOARD)
				.add(contentFrameId,
						securityFragment, TAG_FRG_SECURITY_MEASURES)
				.hide(securityFragment).commit();
			}
			// Set at once, before any flip animation ends; the flip's end listener sets the same
			// value again.
			currentFragment = 1;
			break;

		case 2:

			if(currentFragment == 2) {
				break;
			}
			
			updateFragmentFlags();
			
			if ((hasDashboard && !hasSecurity)) {
				fragmentManager
				.beginTransaction()
				.hide(dashboardFragment)
				.add(contentFrameId, securityFragment, TAG_FRG_SECURITY_MEASURES)
				.commit();
				
				} else if (!hasDashboard && hasSecurity) {
				
				fragmentManager.beginTransaction()
				.add(contentFrameId, dashboardFragment, TAG_FRG_DASHBOARD)
				.hide(dashboardFragment)
				.show(securityFragment).commit();

				} else if (hasDashboard && hasSecurity) {
				
				flipFragment();

				} else if (!hasDashboard && !hasSecurity) {
					fragmentManager.beginTransaction()
					.add(contentFrameId,
							dashboardFragment, TAG_FRG_DASHBOARD)
					.add(contentFrameId,
							securityFragment, TAG_FRG_SECURITY_MEASURES)
					.hide(dashboardFragment)
					.commit();
				}

				currentFragment = 2;
				break;

		}

	}

	/**
	 * A null or empty list resets both flags to false; otherwise each flag is set to true for a
	 * matching fragment type found.
	 */
	private void updateFragmentFlags() {
		List<Fragment> list = fragmentManager.getFragments();
		if (list == null || list.size() == 0) {
			hasDashboard = false;
			hasSecurity = false;
			return;
		}
		for (int i = 0, size = list.size(); i < size; i++) {
			if (list.get(i) instanceof FrgPhoneDashboard) {
				hasDashboard = true;
			} else if (list.get(i) instanceof SecurityMeasuresFragment) {
				hasSecurity = true;
			}
		}
	}

	/**
	 * Flips away from the visible fragment; with currentFragment 0 nothing happens.
	 */
	public void flipFragment(){
		switch (currentFragment) {
		case 1:
			flipToSecurity();
			break;

		case 2:
			flipToDashboard();
			break;

		}
	}

	/**
	 * The frame is flipped out, the visibility swap is committed when that animation ends, then
	 * the frame is flipped in; contentFrame is looked up again if it was not yet found.
	 */
	private void flipToSecurity() {
		if(contentFrame == null) {
			contentFrame = findViewById(contentFrameId);
		}
		
		ViewAnimator.flipOut(contentFrame, getWindowManager(), new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				flipping = true;
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				fragmentManager.beginTransaction().hide(dashboardFragment)
				.show(securityFragment).commit();
				ViewAnimator.flipIn(contentFrame, getWindowManager(), new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) { 
						
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						// currentFragment and flipping change only after the flip-in ends, so back
						// presses are ignored for the whole flip.
						currentFragment = 2;
						flipping = false;
						
					}
				});
			}
		});
	}

	/**
	 * Same two-stage flip as flipToSecurity with the roles swapped, plus the pending-ad check when
	 * it ends.
	 */
	private void flipToDashboard() {
		if(contentFrame == null) {
			contentFrame = findViewById(contentFrameId);
		}
		
		ViewAnimator.flipOut(contentFrame, getWindowManager(), new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				flipping = true;
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				fragmentManager.beginTransaction().hide(securityFragment)
				.show(dashboardFragment).commit();
				ViewAnimator.flipIn(contentFrame, getWindowManager(), new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						currentFragment = 1;
						flipping = false;
						// Shows the interstitial once when autostart is pending and an ad is
						// loaded; without a loaded ad the pending flag stays set for the next flip
						// to the dashboard.
						if(adLoaded && autoStartPending) {
							interstitialAd.show();
							autoStartPending = false;
						}
					}
				});
			}
		});

	}

	public boolean isFlipping(){
		return flipping;
	}

	public static void setTutorialSeen(boolean seen) {
		setTutorialNeeded(!seen);
	}

	/** The protection score behind the dashboard's progress wheel, with its details. */
	public void showProgressDetails() {
		startActivity(new Intent(this, ScoreActivity.class));
	}

	@Override
	protected boolean isNavigationEnabled() {
		return true;
	}
	
	@Override
	protected void checkLicense(ActivationInfo activationInfo) {
		// Activated apps get the pirated-copy check here; others go to the superclass's license
		// handling.
		if(activationInfo.isActivated()) {
			showPiratedDialog();
		} else{
			super.checkLicense(activationInfo);
		}
	}
	
	@Override
	public void onBackPressed() {
		
		// Back is ignored while a flip runs or the drawer is sliding; an open drawer is only
		// closed.
		if(flipping || isDrawerSliding()) {
			return ;
		}
		
		if(isDrawerOpen()) {
    		closeDrawer();
    		return;
    	}
		
		// On the dashboard, back either shows a loaded ad and defers the exit to onResume, or
		// releases the ad and leaves normally; on the security screen it flips back to the
		// dashboard.
		if(currentFragment == 1) {
			if(interstitialAd != null && adLoaded) {
				interstitialAd.show();
				exitOnResume = true;
			} else {
				if(interstitialAd != null) {
					interstitialAd.destroy();
				}
				super.onBackPressed();
			}
		} else {
			flipFragment();
		}
	}
	
	/**
	 * Brings an existing exit screen forward if one is in the task, keeps it out of recents, then
	 * finishes this activity.
	 */
	private void startExitScreen() {
		Intent exitScreen= new Intent(ScrPhoneDashboardHome.this,ScrPhoneExitScreen.class);
		exitScreen.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		exitScreen.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		exitScreen.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		startActivity(exitScreen);
		finish();
	}
	
	/**
	 * Empty hook called on first run before the autostart dialog.
	 */
	public void onFirstRun() { }

	@Override
	public void onAdLoaded() {
		adLoaded = true;
	}

	public void setAutoStartPending(boolean b) {
		autoStartPending = b;
	}

	@Override
	public void onAdFailedToLoad(int loadAdError) {
		if (Logger2.loggingEnabled) {
			Logger2.logMessage("DASHBOARD", 1, "Error loading ad : "
					+ loadAdError);
		}
		adLoaded = false;
	}

	@Override
	public void onAdOpened() {
		
	}

	@Override
	public void onAdClosed() {
		// Starts loading the next ad, so a later back press or pending autostart can show a fresh
		// one.
		adLoaded = false;
		if(interstitialAd != null) {
			interstitialAd.loadAd();
		}
	}

	@Override
	public void onAdLeftApplication() {
		
	}
	
	/**
	 * Called from onDestroy. Exceptions are only logged, and only when Logger2 is enabled, never
	 * rethrown.
	 */
	private void destroyAd() { 
        try {
            // Nulling the field makes later null checks skip the ad.
            if(interstitialAd != null) {
            	interstitialAd.destroy();
            	interstitialAd = null;
			}
        } catch (Exception e) {
            if (Logger2.loggingEnabled) {
                Logger2.logMessage("DASHBOARD_UI", 5,
                        "ScrPhoneDashboardHome: removeAd() Exception:" + e);
            }
        }
	}
}
