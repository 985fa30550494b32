package com.bratavio.platform.scan;

import com.bratavio.core.AppController;
import com.bratavio.core.EventListener3;
import com.bratavio.core.ScanEventListener;
import com.bratavio.core.ScanUpdate;
import com.bratavio.core.StatusResult2;

/**
 * Passes the scan status that core.ScanController dispatches (event 10, app id 56: code 2 when a
 * scan starts, 5 when it completes) on to one ScanEventListener as ScanUpdate objects.
 */
public final class ScanStatusRelay implements EventListener3 {
    private ScanEventListener listener;

    /**
     * Replaces any earlier listener. With scanPending the listener joins a scan that is already
     * running and gets its next updates.
     */
    public void setScanListener(ScanEventListener scanListener, boolean scanPending) {
        if (this.listener == null) {
            AppController.getInstance().addNotifier(10, this, 56);
        }
        this.listener = scanListener;
    }

    public void clearScanListener() {
        if (this.listener != null) {
            AppController.getInstance().removeNotifier(10, this, 56);
        }
        this.listener = null;
    }

    @Override
    public int onEvent(int eventType, Object data) {
        ScanEventListener current = this.listener;
        if (current != null && data instanceof StatusResult2) {
            int code = ((StatusResult2) data).getCode();
            if (code == 2) {
                current.scanUpdate(new ScanUpdate(0, null, null, null, null));
            } else if (code == 5) {
                current.scanComplete(new ScanUpdate(100, null, null, null, null));
            }
        }
        return 0;
    }
}
