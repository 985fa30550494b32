/*
 * Keeps a dashboard status banner in step with the app's status flags. init creates a main-looper
 * handler and registers for events 10, 27 and 28; each such event posts message 1, whose handling
 * reads the flags, picks the first matching status and, if a container is attached, fills the
 * banner. attach binds the container and forces a refresh. release drops only the view, while
 * destroy drops the listeners and the handler. The chosen status also drives the text, icon and
 * background that buildStatusText returns.
 */
package com.bratavio.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratavio.platform.R;

public class DashboardStatusHelper implements Handler.Callback, EventListener3 {
    /**
     * Created in init and cleared in destroy; onEvent posts only while it is set, so events after
     * destroy are ignored.
     */
    private Handler handler;
    /**
     * The last status picked by resolveStatus. It is null until the first refresh and is reset by
     * attach.
     */
    private DashboardStatusData currentStatus;
    /**
     * Set by attach and cleared by release. While it is null, refreshes still update currentStatus
     * but touch no views.
     */
    private ViewGroup container;

    @Override
    public int onEvent(int i, Object obj) {
        if (Logger2.loggingEnabled) {
            Logger2.logMessage("DASHBOARD_UI", 1, "PhoneDashboardHelper eventNotify : " + i);
        }
        // Any other event returns 3 without posting. The three handled ids return 2 whether or not
        // a message could be posted.
        if (i != 10 && i != 27 && i != 28) {
            return 3;
        }
        Handler handler = this.handler;
        if (handler == null) {
            return 2;
        }
        // Posting makes refreshStatus and any view changes run on the main thread.
        handler.sendEmptyMessage(1);
        return 2;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only message 1 belongs to this helper; returning false leaves other messages to the
        // handler's default handling.
        if (msg.what != 1) {
            return false;
        }
        refreshStatus();
        return true;
    }

    /** Starts listening for the licence and scan events (10, 27, 28) that change the status. */
    public void init() {
        // The handler must exist before the listeners register, because onEvent drops events while
        // it is null.
        this.handler = new Handler(Looper.getMainLooper(), this);
        AppController.getInstance().registerListener(10, this, 0);
        AppController.getInstance().registerListener(27, this, 0);
        AppController.getInstance().registerListener(28, this, 0);
    }

    /** Shows the status in the page's vgDashboardStatus view, now and on each change. */
    public void attach(ViewGroup root) {
        this.container = (ViewGroup) root.findViewById(R.id.vgDashboardStatus);
        // With a null status, previousFlags becomes Long.MAX_VALUE, so the refresh below rebuilds
        // unless the current flags also equal Long.MAX_VALUE.
        this.currentStatus = null;
        refreshStatus();
    }

    /** The status text shown, or null when no status is shown. */
    public String getMessage() {
        // Null before the first refresh and also when the status code is 0, since buildStatusText
        // returns null for that code.
        TextPair text = this.currentStatus == null ? null : buildStatusText(this.currentStatus);
        return text == null ? null : String.valueOf(text.getFirst());
    }

    public void release() {
        // Only the view is dropped. The listeners and handler stay, so the status keeps being
        // tracked until destroy.
        this.container = null;
    }

    public void destroy() {
        // Unregisters with the same ids and last argument that init used.
        AppController.getInstance().unregisterListener(10, this, 0);
        AppController.getInstance().unregisterListener(27, this, 0);
        AppController.getInstance().unregisterListener(28, this, 0);
        this.handler = null;
    }

    private void refreshStatus() {
        // The compared value is the current status's getExpiryTime, or Long.MAX_VALUE when there
        // is no status.
        long previousFlags = this.currentStatus == null ? Long.MAX_VALUE : this.currentStatus.getExpiryTime();
        long currentFlags = FeatureCheck.getStatusFlags();
        // The two mask tests together mean equality, because each value must contain every bit of
        // the other. Example: previous 0x100 and current 0x100 skip the refresh; current 0x104
        // fails the second test and rebuilds.
        if (hasFlag(currentFlags, previousFlags) && hasFlag(previousFlags, currentFlags)) {
            return;
        }

        DashboardStatusData status = resolveStatus(currentFlags);
        this.currentStatus = status;
        // The status is recorded even with no view attached, so getMessage still answers after
        // release.
        if (this.container == null) {
            return;
        }

        applyStatus(buildStatusText(status));
    }

    private boolean hasFlag(long value, long flag) {
        // True when every bit of flag is set in value; a zero flag always matches.
        return (value & flag) == flag;
    }

    public int getRemainingDays() {
        long expiryTime;
        long remainingMillis;
        long currentTime = System.currentTimeMillis();
        // If isDisabledF or isDisabledB holds, the licence expiry date is used. In FP mode with a
        // stored expiry date, that date is used. Otherwise the licence date is used under FP
        // policy, and 0 in all other cases.
        if (FeatureFlags.isDisabledF() || FeatureFlags.isDisabledB()) {
            expiryTime = AppController.getInstance().getSettings().getLicenseExpiryDate();
        } else if (!FeatureFlags.isFpMode() || !AppController.getInstance().getSettings().hasExpiryDate()) {
            // An expiryTime of 0 yields a large negative day count, which matches none of the
            // reminder days checked in resolveStatus.
            expiryTime = FeatureFlags.isFpPolicy()
                    ? AppController.getInstance().getSettings().getLicenseExpiryDate()
                    : 0;
        } else {
            expiryTime = AppController.getInstance().getSettings().getExpiryDate();
        }

        // Adding a day before dividing makes anything under 24 hours ahead count as 1; for
        // example, 36 hours ahead becomes 60 hours, giving 2. Negative values lose one more day so
        // that truncation toward zero rounds down: 12 hours past gives 12 hours, so 0, and 36
        // hours past gives -12, then -36 hours, so -1.
        remainingMillis = (expiryTime - currentTime) + DateUtils.DAY_IN_MILLIS;
        if (remainingMillis < 0) {
            remainingMillis -= DateUtils.DAY_IN_MILLIS;
        }

        return (int) (remainingMillis / DateUtils.DAY_IN_MILLIS);
    }

    // The first matching flag combination decides the status that is shown.
    public DashboardStatusData resolveStatus(long status) {
        // Check order sets priority. For example, flags 0x8104 match 0x8000 first, so bits 0x100
        // and 4 do not affect the result.
        if (hasFlag(status, 0x8000L)) {
            return new DashboardStatusData(0x8000L, 1, 4);
        }
        if (hasFlag(status, 0x100L)) {
            return new DashboardStatusData(0x100L, 2, 4);
        }
        if (hasFlag(status, 0x2000L)) {
            return new DashboardStatusData(0x2000L, 3, 4);
        }
        if (hasFlag(status, 0x20000L)) {
            return new DashboardStatusData(0x20000L, 16, 3);
        }
        if (hasFlag(status, 128L)) {
            return new DashboardStatusData(128L, 4, 3);
        }
        // Mask 12 needs bits 4 and 8 together; bit 4 alone falls through to the next check.
        if (hasFlag(status, 12L)) {
            return new DashboardStatusData(0xCL, 5, 3);
        }
        if (hasFlag(status, 4L)) {
            return new DashboardStatusData(4L, 6, 3);
        }
        if (hasFlag(status, 0x800L)) {
            return new DashboardStatusData(0x800L, 7, 3);
        }
        if (hasFlag(status, 0x40000L)) {
            return new DashboardStatusData(0x40000L, 15, 3);
        }
        if (hasFlag(status, 0x10000L)) {
            return new DashboardStatusData(0x10000L, 8, 4);
        }
        if (hasFlag(status, 64L)) {
            return new DashboardStatusData(64L, 9, 3);
        }
        if (hasFlag(status, 32L)) {
            return new DashboardStatusData(32L, 10, 1);
        }
        // 0x1008 needs bits 0x1000 and 8 together; 0x1000 alone is caught by the next case.
        if (hasFlag(status, 0x1008L)) {
            return new DashboardStatusData(0x1008L, 11, 2);
        }
        if (hasFlag(status, 0x1000L)) {
            return new DashboardStatusData(0x1000L, 12, 2);
        }
        // Mask 10 needs bits 2 and 8 together.
        if (hasFlag(status, 10L)) {
            return new DashboardStatusData(10L, 13, 1);
        }
        // Bit 2 reaching this point yields status 14 only with 1, 7, 15 or 30 days left. On other
        // days it skips the premium checks below and falls through to the empty status.
        if (hasFlag(status, 2L)) {
            int remainingDays = getRemainingDays();
            if (remainingDays == 1 || remainingDays == 7 || remainingDays == 30 || remainingDays == 15) {
                return new DashboardStatusData(2L, 14, 1);
            }
        } else {
            if (hasFlag(status, 0x80000L)) {
                return new DashboardStatusData(0x80000L, 17, 2);
            }
            if (hasFlag(status, 0x200000L)) {
                return new DashboardStatusData(0x200000L, 19, 1);
            }
            if (hasFlag(status, 0x100000L)) {
                return new DashboardStatusData(0x100000L, 18, 1);
            }
            if (hasFlag(status, 0x400000L)) {
                return new DashboardStatusData(0x400000L, 20, 1);
            }
        }
        // Built with Long.MAX_VALUE and code 0; buildStatusText turns code 0 into null, which
        // hides the banner.
        return new DashboardStatusData(Long.MAX_VALUE, 0, 0);
    }

    /**
     * The status view carries the status as its tag (its click acts on it); its text views show the
     * message and the supporting line. No status (null) hides it.
     */
    private void applyStatus(TextPair content) {
        // The tag follows currentStatus even when the banner is hidden.
        this.container.setTag(this.currentStatus);
        this.container.setVisibility(content == null ? View.GONE : View.VISIBLE);
        int line = 0;
        // Text views are filled in child order: the first gets the message and every later one the
        // support line; other child views are skipped.
        for (int i = 0; content != null && i < this.container.getChildCount(); i++) {
            if (this.container.getChildAt(i) instanceof TextView) {
                ((TextView) this.container.getChildAt(i)).setText(line++ == 0 ? content.getFirst() : content.getSecond());
            }
        }
    }

    /**
     * Maps the status code to a message and a support string, and the button type to a background
     * and an icon. Codes 13, 14 and 18 pick plural strings by calling getRemainingDays again at
     * build time.
     */
    public TextPair buildStatusText(DashboardStatusData status) {
        String message;
        String support;
        int iconRes;
        int backgroundRes;
        if (status.getStatusCode() == 0) {
            return null;
        }

        // Empty strings remain for codes outside 1 to 20, and codes 7, 9, 10 and 15 set an empty
        // support line.
        message = "";
        support = "";
        switch (status.getStatusCode()) {
            case 1:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_not_purchased);
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_uninstall);
                break;
            case 2:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_pirated);
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_uninstall);
                break;
            case 3:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_threats);
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details);
                break;
            case 4:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_not_registered);
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details_activate);
                break;
            case 5:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_expired_trial);
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details_renew);
                break;
            case 6:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_expired);
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details_renew);
                break;
            case 7:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_virus_protection_disabled);
                support = "";
                break;
            case 8:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_scan_intial_incomplete);
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details_scan);
                break;
            case 9:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_vdb_no_update_15);
                support = "";
                break;
            case 10:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_vdb_no_update_7);
                support = "";
                break;
            case 11:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_expiry_today_trial);
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details_renew);
                break;
            case 12:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_expiry_today);
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details_renew);
                break;
            case 13: {
                int remainingDays = getRemainingDays();
                message = ResourceUtils2.getQuantityString(PluralStringRes.phone_lbl_dash_status_expiry_near_trial, remainingDays, Integer.valueOf(remainingDays));
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details_renew);
                break;
            }
            case 14: {
                int remainingDays = getRemainingDays();
                message = ResourceUtils2.getQuantityString(PluralStringRes.phone_lbl_dash_status_expiry_near, remainingDays, Integer.valueOf(remainingDays));
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details_renew);
                break;
            }
            case 15:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_on_app_install_disabled);
                support = "";
                break;
            case 16:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_vulnerability);
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details);
                break;
            case 17:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_premium_expired);
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details_premium_purchase);
                break;
            case 18: {
                int remainingDays = getRemainingDays();
                message = ResourceUtils2.getQuantityString(PluralStringRes.phone_lbl_dash_status_premium_expiry_near, remainingDays, Integer.valueOf(remainingDays));
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details_premium_purchase);
                break;
            }
            case 19:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_premium_expiry_today);
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details_premium_purchase);
                break;
            case 20:
                message = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_redeem_points);
                support = ResourceUtils2.getString2(AltStringRes.phone_lbl_dash_status_details_redeem_now);
                break;
        }

        // Type 0 and unknown types give 0 for both resource ids; types 1 and 2 share the same
        // look.
        switch (status.getButtonType()) {
            case 0:
            default:
                iconRes = 0;
                backgroundRes = 0;
                break;
            case 1:
            case 2:
                backgroundRes = DrawableIds.phone_dash_status_btn_message_selector;
                iconRes = DrawableIds.ic_dasboard_scan_shield;
                break;
            case 3:
                backgroundRes = DrawableIds.phone_dash_status_btn_message_selector;
                iconRes = DrawableIds.ic_sheld_not_secure;
                break;
            case 4:
                backgroundRes = DrawableIds.phone_dash_status_btn_alert_selector;
                iconRes = DrawableIds.ic_sheld_not_secure;
                break;
        }

        return new TextPair(message, support, backgroundRes, iconRes);
    }
}
