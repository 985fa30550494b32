/*
 * Lists seventeen protection features, each with a row tap and an info tap, plus a scan card
 * button, and starts the matching feature screen for each. onCreate inflates the binding and sets
 * the toolbar as action bar with an up button. It then gives the RecyclerView the fixed items
 * list, this activity as click listener, a LinearLayoutManager and a divider. onItemClick and
 * onInfoClick map a list position to one of the open helpers, so their cases depend on the order
 * of items. Several helpers build an Intent carrying an INFO_PAGE extra; the rest delegate to
 * feature utility classes.
 */
package com.bratavio.platform.mobile.ui.status;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratavio.core.AppController;
import com.bratavio.core.DataBreachHelper;
import com.bratavio.core.DrawableIds;
import com.bratavio.core.DrawableRes;
import com.bratavio.core.IntruderUtils;
import com.bratavio.core.ItemClickListener2;
import com.bratavio.core.ItemListAdapter2;
import com.bratavio.core.ListLauncherModel;
import com.bratavio.core.LockConfig;
import com.bratavio.core.PhoneBoostLauncher;
import com.bratavio.core.PinProtectedActivity;
import com.bratavio.core.StatusBinding;
import com.bratavio.core.ViewIds;
import com.bratavio.platform.antispyware.ui.AntispywareActivity;
import com.bratavio.platform.applock.ui.AppLockActivity;
import com.bratavio.platform.features.AntitheftUtil;
import com.bratavio.platform.features.BatterySaverUtil;
import com.bratavio.platform.features.ScanUtil;
import com.bratavio.platform.features.SecureDeleteUtil;
import com.bratavio.platform.features.WebsecurityUtil;
import com.bratavio.platform.safepe.ui.SafePeActivity;
import com.bratavio.platform.scan.ui.ScanActivity;
import com.bratavio.platform.wifisecurity.ui.WiFiSecurityActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StatusActivity extends PinProtectedActivity implements ItemClickListener2 {
    public static final Companion Companion = new Companion();
    /**
     * The same object as this, kept as a field and handed to the adapter as its
     * ItemClickListener2.
     */
    private final StatusActivity activity = this;
    private StatusBinding binding;
    /**
     * Order matters: each index is the position handled by onItemClick and onInfoClick, so
     * inserting or moving an entry shifts every case after it. All entries share the same star and
     * info icons, a null drawable and a final true. They differ only in the label and a fifth
     * value, which is "Recommended" for Phone Boost and App Lock and null elsewhere.
     */
    private final List<ListLauncherModel> items = CollectionsKt.listOf(new ListLauncherModel[]{new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "Full Scan", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "Phone Boost", Integer.valueOf(DrawableRes.outline_info_24), "Recommended", true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "App Lock", Integer.valueOf(DrawableRes.outline_info_24), "Recommended", true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "Anti Theft", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "SafePe", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "WiFi Security", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "Safe Browsing", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "Play Store App Advisor", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "Antispyware", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "Intruder", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "Smart Parenting", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "Data Breach", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "Pattern", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "Scramble", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "Overlay Lock", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "Secure Delete", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true), new ListLauncherModel(Integer.valueOf(DrawableIds.outline_star_border_24), (Drawable) null, "Battery Saver", Integer.valueOf(DrawableRes.outline_info_24), (String) null, true)});
    /**
     * Set in onCreate to a LinearLayoutManager, which the divider setup casts back to that type.
     */
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Has no members. The constructor is private and the shown code creates only the one instance
     * in the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBinding inflate = StatusBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        View findViewById = findViewById(ViewIds.toolbar);
        setSupportActionBar((Toolbar) findViewById);
        StatusActivity statusActivity = this;
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar supportActionBar2 = getSupportActionBar();
        supportActionBar2.setDisplayShowHomeEnabled(true);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(statusActivity);
        this.layoutManager = linearLayoutManager;
        StatusBinding binding2 = this.binding;
        RecyclerView recyclerView = binding2.recyclerView;
        List<ListLauncherModel> list = this.items;
        StatusActivity statusActivity2 = this.activity;
        // The adapter gets the fixed items list and this activity, which implements both click
        // callbacks below.
        recyclerView.setAdapter(new ItemListAdapter2(list, statusActivity2));
        RecyclerView.LayoutManager layoutManager2 = this.layoutManager;
        recyclerView.setLayoutManager(layoutManager2);
        StatusBinding binding3 = this.binding;
        RecyclerView recyclerView2 = binding3.recyclerView;
        Context baseContext = getBaseContext();
        // The cast holds because layoutManager was assigned a LinearLayoutManager a few steps
        // earlier. Changing that type would make this line throw.
        RecyclerView.LayoutManager layoutManager3 = this.layoutManager;
        // Divider follows the orientation of the list's layout manager.
        recyclerView2.addItemDecoration(new DividerItemDecoration(baseContext, ((LinearLayoutManager) layoutManager3).getOrientation()));
        StatusBinding binding4 = this.binding;
        // The scan card's bottom button starts a scan immediately without the full-scan flag,
        // unlike the Full Scan row.
        binding4.scanCard.getBinding().bottomButton.setOnClickListener(view -> onScanButtonClick(this, view));
    }

    /**
     * Static helper for the click lambda; the clicked view is not read.
     */
    private static final void onScanButtonClick(StatusActivity statusActivity, View view) {
        statusActivity.openScan(true, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Any other item goes to the default handling. Only the item with this fixed id finishes
        // the activity and returns true.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    /**
     * Maps a tapped row to its feature; positions 0 to 11 each open one feature. Most helpers get
     * false here and true from onInfoClick, but Phone Boost gets true.
     */
    @Override
    public void onItemClick(int position) {
        switch (position) {
            case 0:
                openScan(true, true);
                return;
            case 1:
                openPhoneBoost(true);
                return;
            case 2:
                openAppLock(false);
                return;
            case 3:
                openAntiTheft(false);
                return;
            case 4:
                openSafePe(false);
                return;
            case 5:
                openWiFiSecurity(false);
                return;
            case 6:
                openSafeBrowsing(false);
                return;
            case 7:
                openPlayStoreAdvisor(false);
                return;
            case 8:
                openAntispyware(false);
                return;
            case 9:
                openIntruder(false);
                return;
            case 10:
                openSmartParenting(false);
                return;
            case 11:
                openDataBreach(false);
                return;
            default:
                // Secure Delete and Battery Saver at 15 and 16 are handled in this inner switch.
                // Positions 12 to 14 (Pattern, Scramble, Overlay Lock) and any position outside
                // the list fall to its default and open nothing.
                switch (position) {
                    case 15:
                        openSecureDelete(false);
                        return;
                    case 16:
                        openBatterySaver(false);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * scanImmediately is sent as SCAN_IMMEDIATE and fullScan as IsFullScan. A row tap sends
     * (true, true), an info tap (false, true) and the card button (true, false).
     */
    private final void openScan(boolean scanImmediately, boolean fullScan) {
        Intent intent = new Intent(this, ScanActivity.class);
        intent.putExtra("SCAN_IMMEDIATE", scanImmediately);
        intent.putExtra("IsFullScan", fullScan);
        startActivity(intent);
    }

    /**
     * Counterpart of onItemClick for a row's info icon, with the same position mapping and the
     * same gap at 12 to 14. Here Phone Boost gets false while the other single-flag helpers get
     * true. The text argument is not read.
     */
    @Override
    public void onInfoClick(int position, String text) {
        switch (position) {
            case 0:
                openScan(false, true);
                return;
            case 1:
                openPhoneBoost(false);
                return;
            case 2:
                openAppLock(true);
                return;
            case 3:
                openAntiTheft(true);
                return;
            case 4:
                openSafePe(true);
                return;
            case 5:
                openWiFiSecurity(true);
                return;
            case 6:
                openSafeBrowsing(true);
                return;
            case 7:
                openPlayStoreAdvisor(true);
                return;
            case 8:
                openAntispyware(true);
                return;
            case 9:
                openIntruder(true);
                return;
            case 10:
                openSmartParenting(true);
                return;
            case 11:
                openDataBreach(true);
                return;
            default:
                switch (position) {
                    case 15:
                        openSecureDelete(true);
                        return;
                    case 16:
                        openBatterySaver(true);
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * The flag comes straight from the click: true for a row tap, false for an info tap.
     */
    private final void openPhoneBoost(boolean isAdFree) {
        PhoneBoostLauncher.startBoostActivity(this, isAdFree);
    }

    private final void openAppLock(boolean infoPage) {
        Intent intent = new Intent(this, AppLockActivity.class);
        intent.putExtra("INFO_PAGE", infoPage);
        // The pin-protected extra is true only when LockConfig reports a password that is not
        // empty; the title is fixed to "App Lock".
        intent.putExtra(PinProtectedActivity.pinProtectedKey(), !LockConfig.config.isPasswordEmpty());
        intent.putExtra(PinProtectedActivity.titleKey(), "App Lock");
        startActivity(intent);
    }

    private final void openAntiTheft(boolean infoPage) {
        // The info-page flag is passed unchanged to the static launcher, as in the other
        // delegating helpers below.
        AntitheftUtil.startAntiTheftActivity(this, infoPage);
    }

    private final void openSafePe(boolean infoPage) {
        // Sends only INFO_PAGE, with no pin-protected or title extras, unlike App Lock and WiFi
        // Security.
        Intent intent = new Intent(this, SafePeActivity.class);
        intent.putExtra("INFO_PAGE", infoPage);
        startActivity(intent);
    }

    private final void openWiFiSecurity(boolean infoPage) {
        Intent intent = new Intent(this, WiFiSecurityActivity.class);
        intent.putExtra("INFO_PAGE", infoPage);
        // The pin-protected extra is always true here, whatever the password state, in contrast to
        // openAppLock.
        intent.putExtra(PinProtectedActivity.pinProtectedKey(), true);
        intent.putExtra(PinProtectedActivity.titleKey(), "WiFi Security");
        startActivity(intent);
    }

    /**
     * Safe Browsing and Smart Parenting both go through WebsecurityUtil, each with its own method.
     */
    private final void openSafeBrowsing(boolean infoPage) {
        WebsecurityUtil.startSafeBrowsing(this, infoPage);
    }

    private final void openIntruder(boolean infoPage) {
        IntruderUtils.startIntruderActivity(this, infoPage);
    }

    private final void openPlayStoreAdvisor(boolean infoPage) {
        ScanUtil.startPlayStoreAdvisor(this, infoPage);
    }

    /**
     * Same INFO_PAGE-only intent as openSafePe, aimed at AntispywareActivity.
     */
    private final void openAntispyware(boolean infoPage) {
        Intent intent = new Intent(this, AntispywareActivity.class);
        intent.putExtra("INFO_PAGE", infoPage);
        startActivity(intent);
    }

    private final void openSmartParenting(boolean infoPage) {
        WebsecurityUtil.startSmartParenting(this, infoPage);
    }

    /**
     * The parameter gets false for a row tap and true for an info tap, the same pattern as the
     * info-page flags elsewhere.
     */
    private final void openDataBreach(boolean isFromNotification) {
        DataBreachHelper.startDataBreachActivity(this, isFromNotification);
    }

    private final void openSecureDelete(boolean infoPage) {
        // The third argument is always true from this screen.
        SecureDeleteUtil.openSecureDelete(this, infoPage, true);
    }

    private final void openBatterySaver(boolean infoPage) {
        // The flag comes first and the context second, the reverse of the other utility calls in
        // this class.
        BatterySaverUtil.INSTANCE.openBatterySaverActivity(infoPage, this);
    }
}
