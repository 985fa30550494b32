package com.bratavio.mdrs;

import java.util.ArrayList;

/** The saved console policy settings, kept as {"settingNames":[...]} (see ErrorCodeFormatter). */
public class SettingNameData {
    private final ArrayList<Integer> settingNames;

    public SettingNameData(ArrayList<Integer> settingNames) {
        this.settingNames = settingNames;
    }

    public ArrayList<Integer> getSettingNames() {
        return settingNames;
    }
}
