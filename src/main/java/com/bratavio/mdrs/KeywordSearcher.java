/*
 * Singleton that stores a keyword and reacts to application events. setKeyword registers it with
 * AppController's notifier and starts RapidScanFacade when the keyword is non-null and the
 * settings report enabled. onEvent then calls RdmUtil.registerCloudMessageListener for event 35
 * when that event carries any string other than "NETWORK_NOT_CONNECTED".
 */
package com.bratavio.mdrs;

import com.bratavio.core.AppController;
import com.bratavio.core.EventListener3;
import com.bratavio.core.RapidScanFacade;
import com.bratavio.core.RdmUtil;

public class KeywordSearcher implements EventListener3 {
    private static KeywordSearcher instance;
    private String keyword;

    private KeywordSearcher() {
    }

    private void addListener() {
        AppController.getInstance().addNotifier(2, this, 0);
    }

    public void removeListener() {
        AppController.getInstance().removeNotifier(2, this, 0);
    }

    @Override
    public int onEvent(int iEvent, Object obj) {
        if (iEvent == 35 && obj != null && (obj instanceof String) && !((String) obj).equals("NETWORK_NOT_CONNECTED")) {
            RdmUtil.registerCloudMessageListener();
        }
        // Returns 2 for every event, whether or not it was acted on.
        return 2;
    }

    public void setKeyword(String keyword2) {
        this.keyword = keyword2;
        addListener();
        registerIfEnabled();
    }

    private void registerIfEnabled() {
        if (this.keyword != null && AppController.getInstance().getSettings().isEnabled()) {
            RapidScanFacade.start();
        }
    }

    public static KeywordSearcher getInstance() {
        // The instance is created on the first call, and later calls return that same object.
        if (instance == null) {
            instance = new KeywordSearcher();
        }
        return instance;
    }
}
