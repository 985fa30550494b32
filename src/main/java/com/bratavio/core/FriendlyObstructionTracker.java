/*
 * Tracks one ad measurement session with a random id and a weak reference to the ad view. The
 * constructor picks a delegate by creative type, initializes it, registers the session with
 * SensorSource and reports init through SessionNotifier. start and finish each act only once;
 * isActive is true between them. updateView rebinds the view and detaches it from other registered
 * sessions, and addOverlay records friendly obstruction views. finish notifies with the delegate's
 * target, unregisters and destroys the delegate, then nulls it, so start has to come before
 * finish.
 */
package com.bratavio.core;

import android.view.View;

import com.google.android.gms.internal.ads.zzdwr;
import com.google.android.gms.internal.ads.zzdwu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public final class FriendlyObstructionTracker extends MeasurementSession {
    private final WebViewAd creativeInfo;
    private final MeasurementConfig adConfig;
    /**
     * Holds at most one entry per view instance, because addOverlay skips views that are already
     * listed.
     */
    private final List<ViewIdentity> overlays = new ArrayList<ViewIdentity>();
    private BaseTask sessionDelegate;
    private boolean started = false;
    private boolean finished = false;
    private final String sessionId;
    private ViewWeakReference adViewRef;
    /**
     * Accepts only ASCII letters, digits and spaces, with at least one character.
     */
    private static final Pattern TEXT_PATTERN = Pattern.compile("^[a-zA-Z0-9 ]+$");

    FriendlyObstructionTracker(MeasurementConfig adSessionConfiguration, WebViewAd adSessionContext) {
        this.adConfig = adSessionConfiguration;
        this.creativeInfo = adSessionContext;
        this.sessionId = UUID.randomUUID().toString();
        // adViewRef is never null; it wraps a null view, so getAdView returns null until a view is
        // set.
        setAdView(null);

        // HTML and JAVASCRIPT creatives get a webview-backed delegate; every other type gets one
        // built from the native data.
        if (adSessionContext.getContextType() == zzdwr.HTML
            || adSessionContext.getContextType() == zzdwr.JAVASCRIPT) {
            this.sessionDelegate = new JavaScriptWebView(adSessionContext.getWebView());
        } else {
            this.sessionDelegate = new WebViewLoader(
                adSessionContext.getNativeData(), null);
        }
        this.sessionDelegate.initialize();

        // Registration puts this session in SensorSource.getSessions, which updateView scans for
        // other sessions holding the same view.
        SensorSource.getInstance().addSession(this);
        SessionNotifier.getInstance()
                .notifyInit(this.sessionDelegate.getTarget(),
                        adSessionConfiguration.getSettings());
    }

    private final void setAdView(View adView) {
        this.adViewRef = new ViewWeakReference(adView);
    }

    @Override
    public final void finish() {
        if (this.finished) {
            return;
        }

        this.adViewRef.clear();

        if (!this.finished) {
            this.overlays.clear();
        }

        this.finished = true;
        // The finish notice reads the delegate's target before the delegate is destroyed and set
        // to null.
        SessionNotifier.getInstance().notifyFinish(this.sessionDelegate.getTarget());
        SensorSource.getInstance().removeSession(this);
        this.sessionDelegate.destroy();
        this.sessionDelegate = null;
    }

    @Override
    public final void start() {
        if (this.started) {
            return;
        }

        this.started = true;
        SensorSource.getInstance().onSessionStarted(this);
        // Volume is pushed to the delegate before the session starts on it.
        this.sessionDelegate.setVolume(
            VolumeController.getInstance().getVolume());
        this.sessionDelegate.startSession(this, this.creativeInfo);
    }

    @Override
    public final void updateView(View view) {
        if (this.finished) {
            return;
        }

        // Passing the view that is already held does nothing, and the delegate gets no
        // onViewChanged.
        if (getAdView() == view) {
            return;
        }

        setAdView(view);
        this.sessionDelegate.onViewChanged();

        Collection<FriendlyObstructionTracker> adSessions =
            SensorSource.getInstance().getSessions();
        if (adSessions == null || adSessions.size() <= 0) {
            return;
        }

        // A view can belong to only one session; detach it from the others.
        for (FriendlyObstructionTracker session :adSessions) {
            if (session != this) {
                if (session.getAdView() == view) {
                    session.adViewRef.clear();
                }
            }
        }
    }

    public final View getAdView() {
        return this.adViewRef.get();
    }

    @Override
    public final void addOverlay(
        View friendlyObstruction, zzdwu friendlyObstructionPurpose, String reason) {
        if (this.finished) {
            return;
        }

        // Null reasons are allowed; "Close button" passes, while "close-button", an empty string
        // and anything over 50 characters throw. Finished sessions return before this check.
        if (reason != null && (reason.length() > 50 || !TEXT_PATTERN.matcher(reason).matches())) {
            throw new IllegalArgumentException("FriendlyObstruction has improperly formatted detailed reason");
        }

        ViewIdentity friendlyObstructionView = null;

        for (ViewIdentity overlayView : this.overlays) {
            // Views are matched by identity through the weak reference.
            if (overlayView.getViewHelper().get() == friendlyObstruction) {
                friendlyObstructionView = overlayView;
                break;
            }
        }

        // For a repeated view the first purpose and reason are kept.
        if (friendlyObstructionView == null) {
          this.overlays.add(new ViewIdentity(friendlyObstruction, friendlyObstructionPurpose, reason));
        }
    }

    @Override
    @Deprecated
    public final void addObstruction(View friendlyObstruction) {
        // The older form records the view with purpose OTHER and no reason.
        addOverlay(friendlyObstruction, zzdwu.OTHER, null);
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final BaseTask getSessionDelegate() {
        return this.sessionDelegate;
    }

    /**
     * Returns the live list that addOverlay and finish modify.
     */
    public final List<ViewIdentity> getOverlays() {
        return this.overlays;
    }

    public final boolean isActive() {
        return this.started && !this.finished;
    }
}
