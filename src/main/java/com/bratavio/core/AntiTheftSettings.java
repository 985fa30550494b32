/*
 * Keeps the anti-theft preferences and the trusted-contact list behind the IAntiTheftSettings
 * interface, and builds the localized text models the anti-theft screens show. Boolean flags go
 * into the injected SharedPreferences under fixed string keys. The activation state is held by
 * AntitheftController, while trusted contacts pass through a per-instance ContactBlocker and are
 * read back from the AlternateContacts singleton. One shared instance is created by Companion.init
 * and returned by Companion.getInstance, so init must run before any getInstance call. Each text
 * builder keeps its built-in English default when there is no application Context or a resource
 * lookup returns null.
 */
package com.bratavio.core;
import com.bratavio.lib.system.telephony.contact.IContact;
import com.bratavio.lib.system.telephony.contact.QhPhoneNumber;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratavio.platform.antitheft.backend.AntitheftController;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import com.bratavio.lib.system.telephony.contact.IPhoneNumber;

public final class AntiTheftSettings implements IAntiTheftSettings {
    public static final Companion Companion = new Companion(null);

    /**
     * Backing store for every flag read or written here; it is assigned once, in the constructor.
     */
    private SharedPreferences preferences;

    /**
     * Scratch list reused by setTrustedNumber, which clears it first on each call, so it only
     * holds the number of the contact currently being added.
     */
    private ArrayList<IPhoneNumber> trustedNumbers;
    /**
     * Contact store that trusted numbers are added to, removed from and looked up through; each
     * AntiTheftSettings instance creates its own.
     */
    private final ContactBlocker trustStore;
    /**
     * Process-wide instance set through setProvider, normally by Companion.init; it stays null
     * until then.
     */
    private static IAntiTheftSettings provider;

    public AntiTheftSettings(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
        this.trustedNumbers = new ArrayList<>();
        this.trustStore = new ContactBlocker();
    }

    @Override
    public void setInfoSettingsClicked(boolean clicked) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean("AntiTheftInfoSettingsClicked", clicked);
        edit.apply();
    }

    @Override
    public List<IntruderItemModel> getRemoteCaptureFeatures() {
        IntruderItemModel[] items = new IntruderItemModel[1];
        String string = "Remotely capture photos, audio and videos";
        int i = ContactDrawableRes.icon_remotely;
        // The Context is fetched again for each string; when it is null, the English default
        // assigned just above is kept.
        Context context = AppController.getInstance().getContext();
        if (context != null) {
            String string2 = context.getString(StringIds.caputer_photo_title);
            if (string2 != null) {
                string = string2;
            }
        }
        String string3 = "Send a command to capture photos, audio and videos from your device remotely.";
        Context context2 = AppController.getInstance().getContext();
        if (context2 != null) {
            String string4 = context2.getString(StringIds.caputer_photo_subtitle);
            if (string4 != null) {
                string3 = string4;
            }
        }
        items[0] = new IntruderItemModel("0", i, string, string3, !LicenseHelper2.isLicenseExpired());
        return CollectionsKt.listOf(items);
    }

    @Override
    public boolean isContactValid(String contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        return ValidationUtils.isValidMobileNumber(contact);
    }

    @Override
    public List<AntiTheftFeatureModel> getRingCommandItems() {
        AntiTheftFeatureModel[] items = new AntiTheftFeatureModel[3];
        String ringTitle = "Ring Command";
        Context context = AppController.getInstance().getContext();
        if (context != null) {
            String text = context.getString(StringIds.ring_command_title);
            if (text != null) {
                ringTitle = text;
            }
        }
        String ringSubtitle = "If your mobile is lost, you can send a ring command which will make your phone ring. You will be able to hear it if its is in your vicinity.";
        Context context2 = AppController.getInstance().getContext();
        if (context2 != null) {
            String text = context2.getString(StringIds.ring_command_subtitle);
            if (text != null) {
                ringSubtitle = text;
            }
        }
        items[0] = new AntiTheftFeatureModel(ringTitle, ringSubtitle);
        String locationTitle = "Location Tracking";
        Context context3 = AppController.getInstance().getContext();
        if (context3 != null) {
            String text = context3.getString(StringIds.location_tracking_title);
            if (text != null) {
                locationTitle = text;
            }
        }
        String locationSubtitle = "Track the location of your device remotely from the Central Console.";
        Context context4 = AppController.getInstance().getContext();
        if (context4 != null) {
            String text = context4.getString(StringIds.location_tracking_subtitle);
            if (text != null) {
                locationSubtitle = text;
            }
        }
        items[1] = new AntiTheftFeatureModel(locationTitle, locationSubtitle);
        String deleteTitle = "Delete phone's data";
        Context context5 = AppController.getInstance().getContext();
        if (context5 != null) {
            String text = context5.getString(StringIds.delete_data_title);
            if (text != null) {
                deleteTitle = text;
            }
        }
        String deleteSubtitle = "Delete your valuable data, and block your mobile making it useless for unauthorized people.";
        Context context6 = AppController.getInstance().getContext();
        if (context6 != null) {
            String text = context6.getString(StringIds.delete_data_subtitle);
            if (text != null) {
                deleteSubtitle = text;
            }
        }
        items[2] = new AntiTheftFeatureModel(deleteTitle, deleteSubtitle);
        return CollectionsKt.listOf(items);
    }

    @Override
    public List<AntiTheftTextModel> getAntiTheftItems() {
        AntiTheftTextModel[] items = new AntiTheftTextModel[4];
        String theftTitle = "Your phone \n gets stolen or lost";
        Context context = AppController.getInstance().getContext();
        if (context != null) {
            String text = context.getString(StringIds.antitheft_title);
            if (text != null) {
                theftTitle = text;
            }
        }
        String theftSubtitle = "Anti Theft prevents your lost or stolen device from being misused. It allows you to lock your device remotely.";
        Context context2 = AppController.getInstance().getContext();
        if (context2 != null) {
            String text = context2.getString(StringIds.antitheft_subtitle);
            if (text != null) {
                theftSubtitle = text;
            }
        }
        items[0] = new AntiTheftTextModel(theftTitle, theftSubtitle);
        String locationTitle = "Track its \n Location remotely";
        Context context3 = AppController.getInstance().getContext();
        if (context3 != null) {
            String text = context3.getString(StringIds.remote_title);
            if (text != null) {
                locationTitle = text;
            }
        }
        String locationSubtitle = "Get the location of your lost device.";
        Context context4 = AppController.getInstance().getContext();
        if (context4 != null) {
            String text = context4.getString(StringIds.remote_subtitle);
            if (text != null) {
                locationSubtitle = text;
            }
        }
        items[1] = new AntiTheftTextModel(locationTitle, locationSubtitle);
        String cameraTitle = "Access \n Camera and Mic";
        Context context5 = AppController.getInstance().getContext();
        if (context5 != null) {
            String text = context5.getString(StringIds.access_camera_title);
            if (text != null) {
                cameraTitle = text;
            }
        }
        String cameraSubtitle = "Secretly capture thief\u2019s selfie.";
        Context context6 = AppController.getInstance().getContext();
        if (context6 != null) {
            String text = context6.getString(StringIds.access_camera_subtitle);
            if (text != null) {
                cameraSubtitle = text;
            }
        }
        items[2] = new AntiTheftTextModel(cameraTitle, cameraSubtitle);
        String deleteTitle = "Delete your \n Phone's Data remotely";
        Context context7 = AppController.getInstance().getContext();
        if (context7 != null) {
            String text = context7.getString(StringIds.delete_remotely_title);
            if (text != null) {
                deleteTitle = text;
            }
        }
        String deleteSubtitle = "Erase your device\u2019s data remotely.";
        Context context8 = AppController.getInstance().getContext();
        if (context8 != null) {
            String text = context8.getString(StringIds.delete_remotely_subtitle);
            if (text != null) {
                deleteSubtitle = text;
            }
        }
        items[3] = new AntiTheftTextModel(deleteTitle, deleteSubtitle);
        return CollectionsKt.listOf(items);
    }

    @Override
    public List<String> getDefaultCountryCodes() {
        return CollectionsKt.listOf(new String[]{"+91", "+1", "+2", "+201", "+61"});
    }

    @Override
    public Set<String> getTrustedNumbers() {
        List trustedNumberEntries = getTrustedNumberEntries();
        Set<String> hashSet = new LinkedHashSet<>();
        if (!(trustedNumberEntries == null || trustedNumberEntries.isEmpty())) {
            IPhoneNumber[] numbers = ((IContact) trustedNumberEntries.get(0)).getNumbers();
            // True only when the array is non-null and has at least one element; an entry with no
            // numbers adds nothing.
            if (numbers != null && (numbers.length == 0) ^ true) {
                hashSet.add(numbers[0].toString());
            }
            if (trustedNumberEntries.size() > 1) {
                IPhoneNumber[] numbers2 = ((IContact) trustedNumberEntries.get(1)).getNumbers();
                if (numbers2 != null && numbers2.length != 0) {
                    hashSet.add(numbers2[0].toString());
                }
            }
        }
        return hashSet;
    }

    @Override
    public void setFirstTimeToOpenAntiTheft(boolean isFirstTime) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean("Is First Time To Open Anti Theft", isFirstTime);
        edit.apply();
    }

    @Override
    public void setAntiTheftActive(boolean active) {
        AntitheftController.Companion.setAntitheftEnabled(active);
        AntitheftController.setAntitheftConfigured(active);
    }

    /**
     * Does nothing unless trustStore reports multiple contacts. A name exactly equal to "" means
     * removal by number. Any other name, null included, means removal by an equal ParcelableRule
     * built from id, name and number. A null contactModel gives null id, name and number
     * throughout.
     */
    public final void removeTrustedNumber(ContactModel contactModel) {
        String id;
        IPhoneNumber matchedNumber;
        ArrayList arrayList = new ArrayList();
        String name = null;
        // One-element number array; only the rule-based branch below uses it.
        arrayList.add(new QhPhoneNumber(contactModel != null ? contactModel.getNumber() : null));
        Object[] array = arrayList.toArray(new IPhoneNumber[arrayList.size()]);
        Intrinsics.checkNotNullExpressionValue(array, "phoneNumber.toArray<IPhoneNumber>(numbers)");
        IPhoneNumber[] phoneNumberArr = (IPhoneNumber[]) array;
        if (this.trustStore.hasMultipleContacts()) {
            // Case-sensitive comparison; a null name does not equal "", so it goes to the
            // rule-based branch.
            if (kotlin.text.StringsKt.equals(contactModel != null ? contactModel.getName() : null, "", false)) {
                ContactBlocker contactBlocker = this.trustStore;
                IContact contact = null;
                boolean found = false;
                // The loop does not stop at the first hit: a later matching contact overwrites an
                // earlier one, so the last contact holding the number is the one removed.
                for (IContact contact2 : contactBlocker.getContacts()) {
                    IPhoneNumber[] numbers = contact2.getNumbers();
                    Intrinsics.checkNotNullExpressionValue(numbers, "i.numbers");
                    int length = numbers.length;
                    int i = 0;
                    // Linear search through this contact's numbers; matchedNumber is left non-null
                    // only when a number equals the model's number under null-safe equality.
                    while (true) {
                        if (i >= length) {
                            matchedNumber = null;
                            break;
                        }
                        matchedNumber = numbers[i];
                        if (!Intrinsics.areEqual(contactModel != null ? contactModel.getNumber() : null, matchedNumber.getNumber())) {
                            matchedNumber = null;
                            i++;
                        } else {
                            break;
                        }
                    }
                    if (matchedNumber != null) {
                        contact = contact2;
                        found = true;
                    }
                }
                // With no match, the method returns without changing the store.
                if (found && contact != null) {
                    contactBlocker.removeContact(contact, 0);
                    return;
                }
                return;
            }
            ContactBlocker contactBlocker2 = this.trustStore;
            // The lookup relies on ParcelableRule equality, comparing a freshly built rule with
            // the same id, name and single number against the stored contacts.
            if (contactBlocker2.getContacts().contains(new ParcelableRule(contactModel != null ? contactModel.getId() : null, contactModel != null ? contactModel.getName() : null, phoneNumberArr))) {
                if (contactModel != null) {
                    id = contactModel.getId();
                } else {
                    id = null;
                }
                if (contactModel != null) {
                    name = contactModel.getName();
                }
                // Removal uses a second, equal rule built from the same id, name and number array.
                contactBlocker2.removeContact(new ParcelableRule(id, name, phoneNumberArr), 0);
            }
        }
    }

    @Override
    public void setTrustedNumber(ContactModel contactModel) {
        String id;
        String name;
        // Cleared first so the array built below holds only this contact's number.
        this.trustedNumbers.clear();
        ArrayList<IPhoneNumber> arrayList = this.trustedNumbers;
        if (arrayList != null) {
            arrayList.add(new QhPhoneNumber(contactModel != null ? contactModel.getNumber() : null));
        }
        IPhoneNumber[] numberArray = new IPhoneNumber[this.trustedNumbers.size()];
        Object[] array = this.trustedNumbers.toArray(numberArray);
        Intrinsics.checkNotNullExpressionValue(array, "phoneNumber.toArray<IPhoneNumber>(numbers)");
        IPhoneNumber[] phoneNumberArr = (IPhoneNumber[]) array;
        if (contactModel != null) {
            id = contactModel.getId();
        } else {
            id = null;
        }
        if (contactModel != null) {
            name = contactModel.getName();
        } else {
            name = null;
        }
        ContactBlocker.addContactDefaults(this.trustStore, new ParcelableRule(id, name, phoneNumberArr), 0, 2, null);
    }

    @Override
    public boolean isEmailValid(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        return ValidationUtils.isValidEmail(email);
    }

    @Override
    public void saveSettings(AntiTheftSettingModel antiTheftSettingModel) {
        Intrinsics.checkNotNullParameter(antiTheftSettingModel, "data");
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean("AntiTheftEnable", antiTheftSettingModel.isAntiTheftEnabled());
        edit.putBoolean("BlockOnAirplaneMode", antiTheftSettingModel.isBlockOnAirplaneMode());
        edit.apply();
        AntitheftService antiTheftService = AntitheftService.Companion.getInstance();
        Intrinsics.checkNotNull(antiTheftService);
        antiTheftService.applyAirplaneModeBlock(antiTheftSettingModel.isBlockOnAirplaneMode(), 0);
    }

    @Override
    public boolean isPasswordValid(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        return ValidationUtils.isValidPassword(password);
    }

    @Override
    public void updateTrustedNumber(String contact, boolean trusted) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        if (trusted) {
            ContactBlocker contactBlocker = this.trustStore;
            Context context = AppController.getAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            setTrustedNumber(contactBlocker.lookupContact(context, contact));
            return;
        }
        ContactBlocker contactBlocker2 = this.trustStore;
        Context context2 = AppController.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext()");
        removeTrustedNumber(contactBlocker2.lookupContact(context2, contact));
    }

    @Override
    public AntiTheftSettingModel getSettings() {
        return new AntiTheftSettingModel(this.preferences.getBoolean("AntiTheftEnable", false), this.preferences.getBoolean("BlockOnAirplaneMode", false));
    }

    /**
     * Holds the process-wide accessors for the shared IAntiTheftSettings.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Every call replaces the shared instance; the preferences passed here are the ones every
         * later read and write uses.
         */
        public final void init(SharedPreferences sharedPreferences) {
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            AntiTheftSettings.setProvider(new AntiTheftSettings(sharedPreferences));
        }

        /**
         * Throws UninitializedPropertyAccessException when init has not run and no provider has
         * been set.
         */
        public final IAntiTheftSettings getInstance() {
            IAntiTheftSettings settings = AntiTheftSettings.getProvider();
            if (settings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                settings = null;
            }
            return settings;
        }
    }

    public static final IAntiTheftSettings getProvider() {
        return provider;
    }

    /**
     * Accepts any IAntiTheftSettings implementation, so code outside init can swap or clear the
     * shared instance.
     */
    public static final void setProvider(IAntiTheftSettings settings) {
        provider = settings;
    }

    @Override
    public boolean isFirstTimeToOpenAntiTheft() {
        return this.preferences.getBoolean("Is First Time To Open Anti Theft", true);
    }

    @Override
    public boolean isAntiTheftRegistered() {
        return AntitheftController.isAntitheftConfigured();
    }

    @Override
    public void clearTrustedNumberEntries() {
        AlternateContacts.Companion.getInstance().clearContacts();
    }

    @Override
    public boolean isInfoSettingsClicked() {
        return this.preferences.getBoolean("AntiTheftInfoSettingsClicked", false);
    }

    @Override
    public List<IContact> getTrustedNumberEntries() {
        return AlternateContacts.Companion.getInstance().getContacts();
    }
}
