/*
 * Singleton message handler that parses the tx, ty and td strings from a map and records them as
 * one touch on the provider's click-context touch recorder.
 */
package com.bratavio.core;

import java.util.Map;

final class TouchEventHandler implements ActionListener {
    static final ActionListener INSTANCE = new TouchEventHandler();

    @Override
    public final void handle(Object obj, Map map) {
        ResultProvider provider = (ResultProvider)obj;
        ActionListener<AdWebView> webViewListener = MessageRegistry.webViewListener;
        // Map values must be Strings; any other type throws ClassCastException, which the catch
        // below does not handle.
        String txString = (String)map.get("tx");
        String tyString = (String)map.get("ty");
        String tdString = (String)map.get("td");

        try {
            // A missing or non-numeric value makes parseInt throw NumberFormatException, so the
            // message is logged and no touch is recorded. For example, tx "12", ty "40" and td "5"
            // record (12, 40, 5).
            int x = Integer.parseInt(txString);
            int y = Integer.parseInt(tyString);
            int td = Integer.parseInt(tdString);
            ClickContext clickContext = provider.getResult();
            // A null click context means the touch is dropped without logging.
            if (clickContext != null) {
                clickContext.getTouchRecorder().recordTouch(x, y, td);
            }

        } catch (NumberFormatException e) {
            Logger3.log("Could not parse touch parameters from gmsg.");
        }
    }

    private TouchEventHandler() {}
}
