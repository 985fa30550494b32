/*
 * Shows the support menu as a list with FAQ, web support and contact items, plus a send-log item
 * when a resource flag allows it. A bottom menu lets the user switch logging on or off and send
 * the logs. onItemClick maps each row's SupportAction tag through getOrdinalMap to a case number;
 * the FAQ and web support cases first require LicenseChecker.getStatus() to be 0 and otherwise
 * show the error as a toast. Each time onPrepareOptionsMenu opens the bottom menu, it wires the
 * toggle item and send button to onClick and sets their state through updateToggle. menuVisible is
 * shared state: onPrepareOptionsMenu flips it, while item clicks, back, pause and menu selection
 * hide the menu.
 */
package com.bratavio.platform.components.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratavio.core.EnginePathProvider;
import com.bratavio.core.Logger2;
import com.bratavio.core.SupportLogManager;
import com.bratavio.core.logging.LogSettings;
import com.bratavio.platform.R;
import com.bratavio.platform.license.LicenseChecker;
import com.bratavio.platform.ui.DensityHelper;
import com.bratavio.platform.ui.ItemSelectListener;
import com.bratavio.platform.ui.ListBuilder;
import com.bratavio.platform.ui.MenuItem;
import com.bratavio.platform.ui.OptionsMenu;
import com.bratavio.platform.ui.UiHelper;
import com.bratavio.platform.ui.ViewStyler;

import java.util.ArrayList;

public class ScrSupportHome extends SettingsListBaseClass implements View.OnFocusChangeListener, AdapterView.OnItemClickListener, ItemSelectListener {

    /**
     * Lazily built cache from SupportAction ordinal to the case number that onItemClick switches
     * on. It is static, so all instances share it.
     */
    private static int[] ordinalMap;

    private TextView topMenuText;
    private TextView bottomMenuText;
    private ImageView toggleImage;

    private OptionsMenu menuController;
    /**
     * True while the vertical bottom menu layout is shown; hideBottomMenu resets it.
     */
    private boolean menuVisible;
    /**
     * Stays null until onPrepareOptionsMenu first opens the menu. updateToggle hands it to
     * UiHelper to enable or disable it.
     */
    private Button cancelButton;
    private int currentIconRes;

    private SupportStrings strings;
    private SupportLogManager logManager;
    private LogSettings logSettings;
    private int enabledIconRes;
    private int disabledIconRes;

    /**
     * The log manager and log settings are singletons fetched once here. The toggle icons default
     * to bt_on and bt_off.
     */
    public ScrSupportHome() {
        this.logManager = SupportLogManager.getInstance();
        this.logSettings = LogSettings.getInstance();
        this.enabledIconRes = R.drawable.bt_on;
        this.disabledIconRes = R.drawable.bt_off;
        this.cancelButton = null;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.strings = new SupportStrings(this);
        this.menuController = new OptionsMenu(this, this);
        setTitle(this.strings.title);
        // 2 is only the initial capacity; three or four items are added below.
        ArrayList listItems = new ArrayList(2);
        ListBuilder builder = new ListBuilder(listItems);
        builder.addItem(this.strings.faqTitle, this.strings.faqSummary, ItemDisplayType.DOUBLE_TEXT, SupportAction.VISIT_FAQ);
        builder.addItem(this.strings.webSupportTitle, this.strings.webSupportSummary, ItemDisplayType.DOUBLE_TEXT, SupportAction.WEB_SUPPORT);
        builder.addItem(this.strings.contactUsTitle, this.strings.contactUsSummary, ItemDisplayType.DOUBLE_TEXT, SupportAction.CONTACT_US);
        // The send-log row exists only when the log_enabled resource is true.
        if (getResources().getBoolean(R.bool.log_enabled)) {
            builder.addItem(this.strings.sendLogTitle, this.strings.sendLogSummary, ItemDisplayType.DOUBLE_TEXT, SupportAction.SEND_LOG);
        }
        this.listAdapter = new SettingsAdapter(this, this, listItems);
        this.listView = (ListView) findViewById(R.id.mainlist);
        this.listView.setAdapter(this.listAdapter);
        this.listView.setOnItemClickListener(this);
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Each row's tag is its SupportAction, and the tag's ordinal indexes the map. For example,
        // CONTACT_US maps to 3, which starts ScrSupportContactUs with no license check.
        switch (getOrdinalMap()[((SupportAction) getItemTag(position)).ordinal()]) {
            case 1:
                int licenseStatus = LicenseChecker.getStatus();
                // A non-zero status shows its message and returns early, so the bottom menu is
                // left as it was.
                if (licenseStatus != 0) {
                    UiHelper.showToast(UiHelper.getErrorMessage(licenseStatus), 1);
                    return;
                } else {
                    startScreen(ScrSupportVisitFaq.class);
                    break;
                }
            case 2:
                int licenseStatus1 = LicenseChecker.getStatus();
                if (licenseStatus1 != 0) {
                    UiHelper.showToast(UiHelper.getErrorMessage(licenseStatus1), 1);
                    return;
                } else {
                    startScreen(ScrWebSupport.class);
                    break;
                }
            case 3:
                startScreen(ScrSupportContactUs.class);
                break;
        }
        // Reached after a screen is started, or when no case matches. SEND_LOG maps to 4, which
        // has no case, so tapping it only hides the menu.
        if (this.menuVisible) {
            hideBottomMenu();
        }
    }

    // Maps SupportAction ordinals to the case numbers used in onItemClick.
    private static int[] getOrdinalMap() {
        int[] map = ordinalMap;
        // Filled on the first call only. Any ordinal not assigned stays 0, which matches no case
        // in onItemClick.
        if (map == null) {
            map = new int[SupportAction.values().length];
            try {
                map[SupportAction.CONTACT_US.ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[SupportAction.SEND_LOG.ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[SupportAction.VISIT_FAQ.ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                map[SupportAction.WEB_SUPPORT.ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            ordinalMap = map;
        }
        return map;
    }

    private void startScreen(Class screenClass) {
        // Does nothing when asked to start a screen of this activity's own class.
        if (getClass() != screenClass) {
            startActivity(new Intent(getApplicationContext(), screenClass));
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_list_item_menu:
                // Toggling is allowed when logging is already on, or when external storage is
                // mounted. Otherwise a toast reports that no SD card is present and nothing
                // changes.
                if (this.logSettings.isEnabled() || EnginePathProvider.isExternalStorageMounted()) {
                    boolean newState;
                    // Log files are created before every flip in either direction. When the new
                    // state is off, they are then deleted.
                    this.logManager.createLogFiles();
                    if (this.logSettings.isEnabled()) {
                        newState = false;
                    } else {
                        newState = true;
                    }
                    updateToggle(newState);
                    LogSettings logSettings = this.logSettings;
                    logSettings.setEnabled(newState);
                    if (!newState) {
                        this.logManager.deleteLogFiles();
                        return;
                    }
                    return;
                }
                UiHelper.showToast(getString(R.string.MSG_SDCARD_NOT_PRESENT_LOG_ENABLED_BUILD), 1);
                return;
            // The send button is disabled first, then the logs are copied and the share chooser
            // opens. Without mounted storage, only the toast is shown.
            case R.id.button_cancel_vertical_menu:
                if (EnginePathProvider.isExternalStorageMounted()) {
                    view.setEnabled(false);
                    this.logManager.copyLogFiles(false);
                    sendLog();
                    return;
                }
                UiHelper.showToast(getString(R.string.MSG_SDCARD_NOT_PRESENT_LOG_ENABLED_BUILD), 1);
                return;
            default:
                return;
        }
    }

    public void onFocusChange(View view, boolean focused) {
        switch (view.getId()) {
            default:
        }
    }

    /**
     * true picks the ON text, the enabled icon, and enables cancelButton; false does the reverse.
     * toggleImage is dereferenced, so this may run only after onPrepareOptionsMenu has looked up
     * the views.
     */
    private void updateToggle(boolean mode) {
        int stringId;
        this.currentIconRes = mode ? this.enabledIconRes : this.disabledIconRes;
        if (mode) {
            stringId = R.string.msg_logs_enabled_status_ON;
            UiHelper.enableButton(this.cancelButton);
        } else {
            stringId = R.string.msg_logs_enabled_status_OFF;
            UiHelper.disableButton(this.cancelButton);
        }
        UiHelper.setStyledText(this, R.id.tvItemBottomMenu, getString(stringId), R.style.MenuItemSubheading);
        this.toggleImage.setImageResource(this.currentIconRes);
        this.toggleImage.setEnabled(mode);
    }

    /**
     * Works as a toggle for the bottom menu: a menu press hides it if it is shown, or else shows
     * and wires it. Returning false keeps the system options menu from being displayed.
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.menuController.hide();
        if (this.menuVisible) {
            hideBottomMenu();
        } else {
            this.menuVisible = true;
            findViewById(R.id.layout_button_bottom_vertical_menu).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_button_bottom_horizontal).setVisibility(View.GONE);
            this.cancelButton = (Button) findViewById(R.id.button_cancel_vertical_menu);
            View clickItem = findViewById(R.id.custom_list_item_menu);
            ViewStyler.styleMenuItem(clickItem);
            clickItem.setOnClickListener(this);
            clickItem.setOnFocusChangeListener(this);
            this.topMenuText = (TextView) findViewById(R.id.tvItemTopMenu);
            this.bottomMenuText = (TextView) findViewById(R.id.tvItemBottomMenu);
            UiHelper.setStyledText(this, R.id.tvItemTopMenu, this.strings.logMenuHeading, R.style.MenuItemHeading);
            // The subheading starts with the OFF text; updateToggle below replaces it with the
            // real state.
            UiHelper.setStyledText(this, R.id.tvItemBottomMenu, getString(R.string.msg_logs_enabled_status_OFF), R.style.MenuItemSubheading);
            // 220 dp is converted to pixels for the current density, and both menu lines get the
            // same width.
            int width2 = new DensityHelper(this).dpToPx(220);
            this.topMenuText.setWidth(width2);
            this.bottomMenuText.setWidth(width2);
            this.toggleImage = (ImageView) findViewById(R.id.on_off_button_menu);
            ViewStyler.styleMenuButton(this.cancelButton);
            updateToggle(LogSettings.getInstance().isEnabled());
            this.cancelButton.setOnClickListener(this);
        }
        return false;
    }

    private void hideBottomMenu() {
        this.menuVisible = false;
        findViewById(R.id.layout_button_bottom_vertical_menu).setVisibility(View.GONE);
    }

    public void onBackPressed() {
        if (this.menuVisible) {
            hideBottomMenu();
        } else {
            super.onBackPressed();
        }
    }

    protected void onResume() {
        super.onResume();
        // The send button is enabled only while logging is on; this is re-read on every resume.
        findViewById(R.id.button_cancel_vertical_menu).setEnabled(this.logSettings.isEnabled());
    }

    protected void onPause() {
        super.onPause();
        // Pausing always hides the menu, so it is closed when the activity returns.
        hideBottomMenu();
    }

    /**
     * Ids 20, 21 and 22 enable logging, disable it, or copy and send the logs. Any other id only
     * hides the menu, and the result is always false.
     */
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        boolean rVal = false;
        hideBottomMenu();
        switch (menuItem.getId()) {
            case 20:
                this.logSettings.setEnabled(true);
                break;
            case 21:
                this.logSettings.setEnabled(false);
                break;
            case 22:
                this.logManager.copyLogFiles(false);
                sendLog();
                break;
        }
        return rVal;
    }

    /**
     * The share intent from logManager is wrapped in a chooser. Any exception is logged at level 5
     * and swallowed, so a failed send leaves the screen as it is.
     */
    private void sendLog() {
        try {
            startActivity(Intent.createChooser(this.logManager.getShareIntent(), getString(R.string.msg_support_send_log)));
        } catch (Exception ex) {
            Logger2.logWithThrowable("LOGGER", 5, "ScrSupportHome sendEmail()", ex);
            ex.printStackTrace();
            Thread.currentThread().getStackTrace();
        }
    }
}
