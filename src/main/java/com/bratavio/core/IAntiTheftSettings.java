package com.bratavio.core;
import com.bratavio.lib.system.telephony.contact.IContact;

import java.util.List;
import java.util.Set;

/**
 * Anti-theft settings: UI flags, saved settings, trusted numbers and the feature lists of the anti-theft screens. Kept by AntiTheftSettings.
 */
public interface IAntiTheftSettings {
    void setInfoSettingsClicked(boolean z);

    List<IntruderItemModel> getRemoteCaptureFeatures();

    boolean isContactValid(String str);

    List<AntiTheftFeatureModel> getRingCommandItems();

    List<AntiTheftTextModel> getAntiTheftItems();

    List<String> getDefaultCountryCodes();

    Set<String> getTrustedNumbers();

    void setFirstTimeToOpenAntiTheft(boolean z);

    void setAntiTheftActive(boolean z);

    void setTrustedNumber(ContactModel contactModel);

    boolean isEmailValid(String str);

    void saveSettings(AntiTheftSettingModel antiTheftSettingModel);

    boolean isPasswordValid(String str);

    void updateTrustedNumber(String str, boolean z);

    AntiTheftSettingModel getSettings();

    boolean isFirstTimeToOpenAntiTheft();

    boolean isAntiTheftRegistered();

    void clearTrustedNumberEntries();

    boolean isInfoSettingsClicked();

    List<IContact> getTrustedNumberEntries();
}
