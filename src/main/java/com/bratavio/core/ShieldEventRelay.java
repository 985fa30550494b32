/*
 * Passes the shield flag of each received scroll event to the airplane mode handler, so the
 * airplane mode setting follows whether the shield is on.
 */
package com.bratavio.core;

public final class ShieldEventRelay implements Observer2 {

    private final AirplaneModeSettingHandler airplaneModeSettingHandler;


    @Override
    public final void onEvent(ScrollEvent sh) {
        airplaneModeSettingHandler.applyAirplaneModeSetting(sh.isEnigmaShieldOn);
    }

    public ShieldEventRelay(AirplaneModeSettingHandler airplaneModeSettingHandler) {
        this.airplaneModeSettingHandler = airplaneModeSettingHandler;
    }

}
